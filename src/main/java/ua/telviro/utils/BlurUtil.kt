/*
 * Puts a blur render effect and a tinted background color on a View, and takes both off again.
 */
package ua.telviro.utils

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import ua.telviro.R

class BlurUtil {
    companion object {
        fun applyBlur(view: View, radius: Float = 30f) {
            // Below API 31 (Build.VERSION_CODES.S) both methods do nothing, so the view is never
            // blurred there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                view.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.DECAL))
                view.setBackground(ContextCompat.getDrawable(view.context, R.color.age_restriction_blur))
            }
        }

        fun removeBlur(view: View) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                view.setRenderEffect(null)
                view.setBackground(null)
            }
        }
    }
}
