/*
 * On click, hides the keyboard and finishes the host activity, then clears the view's focus 400 ms
 * later.
 */
package com.bank

import android.view.View

class FinishAndHideKeyboardListener(private val screen: HostFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.hideKeyboard(view)
        screen.requireActivity().finish()
        view.postDelayed({ ViewUtils.clearFocus(view) }, 400L)
    }
}
