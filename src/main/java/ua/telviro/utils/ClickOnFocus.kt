/*
 * When a view gains focus, hides the soft keyboard and then performs a click on that view.
 */
package ua.telviro.utils

import android.view.View

class ClickOnFocus : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            KeyboardUtils.hideSoftKeyboard(v.context, false)
            PostPerformClick(v, true)
        }
    }
}
