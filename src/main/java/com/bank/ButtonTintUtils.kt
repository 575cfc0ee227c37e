package com.bank

import android.content.res.ColorStateList
import android.view.View

/** Tints buttons with a design colour. */
object ButtonTintUtils {

    /** Sets [color] as the background tint of [button], as BaseFragment2.applyButtonState does. */
    @JvmStatic
    fun applyTint(color: Int, button: View) {
        button.backgroundTintList = ColorStateList.valueOf(color)
    }
}
