/*
 * Replaces a view's top padding, keeping its other three sides unchanged.
 */
package ua.telviro.utils

import android.view.View

class PaddingUtils {
    fun setTopPadding(view: View, padding: Int) {
        view.setPadding(
                view.paddingLeft, padding,
                view.paddingRight, view.paddingBottom)
    }
}
