package ua.telviro.utils

import android.view.View
import android.view.ViewGroup

object MarginUtils {

    /**
     * Sets all four margins in pixels and lays the view out again; a view whose layout params
     * carry no margins is left unchanged.
     */
    @JvmStatic
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.requestLayout()
    }
}
