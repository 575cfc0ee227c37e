package ua.telviro.data.rest.entities.api2

import android.graphics.Color
import android.text.TextUtils

/**
 * Color mapping for product
 */
data class ColorMapping(
        @JvmField var color: HashMap<String, ColorMappingItem>? = null
) {
    enum class ColorType {
        gradient,
        
        colorless
    }
    
    open class ColorMappingItem {
        @JvmField var label: String? = null
        @JvmField var name: ColorType? = null
        @JvmField var rgb: String? = null
        
        /**
         * Parsed rgb color, or 0 if it is empty or cannot be parsed
         */
        val color: Int get() {
            // An empty or null rgb gives 0, so 0 also stands for "no color" and cannot be told
            // apart from a parsed transparent black.
            if (TextUtils.isEmpty(rgb)) {
                return 0
            }
            try {
                // Color.parseColor throws on an unknown name or malformed hex, so any bad rgb
                // string falls back to 0.
                return Color.parseColor(rgb!!);
            } catch (e: Exception) {
                return 0
            }
        
        }
    }
}
