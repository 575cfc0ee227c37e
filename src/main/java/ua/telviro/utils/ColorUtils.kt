/*
 * Tints view backgrounds using color strings or int colors. isValidColor checks a string by trying
 * Color.parseColor. changeBackgroundColor uses that check and sets a color filter on the existing
 * background. The changeDrawableColor overloads load a drawable resource, tint it and set it as
 * the background.
 */
package ua.telviro.utils

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

fun changeBackgroundColor(view: View, color: String?) {
    // A null, empty or unparsable color leaves the background as it is.
    if (isValidColor(color)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // API 29 and later use BlendModeColorFilter, and older versions use the PorterDuff
            // overload. In both cases SRC_ATOP colors only the background's non-transparent
            // pixels.
            view.background.colorFilter =
                    BlendModeColorFilter(Color.parseColor(color!!), BlendMode.SRC_ATOP)
        } else {
            view.background.setColorFilter(
                    Color.parseColor(color!!),
                    PorterDuff.Mode.SRC_ATOP
            )
        }
    }
}

fun changeDrawableColor(context: Context, view: View, color: String, drawable: Int){
    val updatedDrawable = AppCompatResources.getDrawable(context, drawable)
    // A resource id that does not resolve to a drawable throws here.
    updatedDrawable!!.let {
        val wrappedDrawable = DrawableCompat.wrap(it)
        // The string is not checked first, so an unparsable color throws IllegalArgumentException.
        DrawableCompat.setTint(wrappedDrawable , Color.parseColor(color))
        view.background = it
    }
}

fun isValidColor(color: String?): Boolean {
    // Empty or null strings are rejected without calling parseColor.
    if (color == null || color.length == 0) {
        return false
    }
    return try {
        Color.parseColor(color)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

fun changeDrawableColor(context: Context, view: View, color: Int, drawable: Int){
    val updatedDrawable = AppCompatResources.getDrawable(context, drawable)
    updatedDrawable!!.let {
        val wrappedDrawable = DrawableCompat.wrap(it)
        DrawableCompat.setTint(wrappedDrawable , color)
        view.background = it
    }
}
