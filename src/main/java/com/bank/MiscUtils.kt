package com.bank

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.gms.common.annotation.KeepForSdk

@KeepForSdk
object MiscUtils {

    /**
     * Only an ASCII lowercase first letter is raised; an empty string or any other first character
     * comes back unchanged.
     */
    fun capitalize(text: String): String {
        return if (text.length == 0) {
            text
        } else {
            val first = text[0]
            if (first in 'a'..'z') first.uppercaseChar() + text.substring(1) else text
        }
    }

    /**
     * Scales by densityDpi / 160, so at 480 dpi a value of 10 becomes 30.
     */
    fun scaleByDensity(resources: Resources, value: Float): Float {
        return resources.getDisplayMetrics().densityDpi.toFloat() / 160.0f * value
    }

    fun scaleByDensity(resources: Resources, value: Int): Float = scaleByDensity(resources, value.toFloat())

    /**
     * Converts dp to pixels with the display density, so at density 3 a value of 10 becomes 30.
     */
    fun dpToPx(resources: Resources, value: Float): Float = resources.dpToPx(value)

    fun dpToPx(resources: Resources, value: Int): Float = resources.dpToPx(value)

    /**
     * A null or malformed colour string gives null.
     */
    fun parseColorOrNull(color: String?): Int? = BankUtils.parseColorOrNull(color)
    
    fun isUpperAt(index: Int, text: String): Boolean {
        // Throws when index is outside the string; only ASCII capitals count.
        val charAt = text.get(index)
        return charAt in 'A'..'Z'
    }
    
    /**
     * With preserveSetOrder, copy wins over send when both are in the set, and a non-null token
     * overrides the pick, except that a picked copy with token equal to send gives null. Otherwise
     * the token is added to the set and the result is its single element, or null when there are
     * zero or several.
     */
    fun pickEnumValue(`set`: Set<Enum<*>>, copy: Enum<*>, send: Enum<*>, token: Enum<*>?, preserveSetOrder: Boolean): Any? {
        if (preserveSetOrder) {
            var selectedPlan4: Enum<*>? = null
            if (`set`.contains(copy)) {
                selectedPlan4 = copy
            } else if (`set`.contains(send)) {
                selectedPlan4 = send
            }
            return when {
                selectedPlan4 == copy && token == send -> {
                    null
                }
                token == null -> {
                    selectedPlan4
                }
                else -> {
                    token
                }
            }
        } else {
            var set3: Set<Enum<*>?>? = null
            if (token != null) {
                val plus = `set` + token
                set3 = CollectionUtils2.toSet(plus)
            }
            if (set3 == null) {
                set3 = `set` as Set<Enum<*>?>
            }
            return CollectionUtils2.singleOrNull(set3)
        }
    }

    fun toHex(bytes: ByteArray): String {
        // Two characters per byte with no separator, so 3 bytes give 6 characters.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Only ASCII A to Z change, so the result does not depend on locale.
     */
    fun toLowerAscii(text: String): String {
        val builder = StringBuilder(text.length)
        for (c in text) {
            val newChar = if (c in 'A'..'Z') c.lowercaseChar() else c
            builder.append(newChar)
        }
        return builder.toString()
    }

    // Converts the bits of an unsigned 64-bit value to a double.
    fun toUnitDouble(secureBits: Long): Double {
        // The top 53 bits and the low 11 bits are converted separately, then combined as high *
        // 2048 + low.
        return (secureBits ushr 11).toDouble() * 2048 + (secureBits and 0x7ffL)
    }

    /**
     * Cycles through 0 to 14: 14 wraps to 0, and any out-of-range index restarts at 0.
     */
    fun nextIndex(index: Int): Int {
        return when {
            0 <= index && index < 14 -> {
                index + 1
            }
            else -> {
                0
            }
        }
    }
}

/**
 * Tints the view's background with the colour.
 */
fun View.applyTint(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

/**
 * Text that does not parse as a number, or null, gives 0.0.
 */
fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0

/**
 * Click listener that blocks the view for 400 ms after each tap, so a fast second tap does not run
 * the action twice.
 */
fun View.clickWithDebounce(onClick: (View) -> Unit) {
    setOnClickListener { v ->
        v.disable()
        onClick(v)
        v.postDelayed({ v.enable() }, 400)
    }
}

/**
 * Inflates a binding for a child of this group without attaching it (as a RecyclerView holder
 * needs).
 */
fun <VB : ViewBinding> ViewGroup.inflateBinding(inflate: (LayoutInflater, ViewGroup, Boolean) -> VB): VB =
    inflate(LayoutInflater.from(context), this, false)
