/*
 * Disables the tapped view, cancels the limit in the owner's view model, then hides the keyboard
 * 400 ms later.
 */
package com.bank

import android.view.View

class DelayedClickListener(private val owner: DesignThemeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        owner.viewModelLazy.value.cancelLimit()
        view.postDelayed({ view.hideKeyboard() }, 400L)
    }
}
