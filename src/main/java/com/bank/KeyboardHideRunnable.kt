/*
 * Hides the keyboard for the held view. BackButtonClickListener2 posts it with a delay.
 */
package com.bank

import android.view.View

class KeyboardHideRunnable(
    val view: View
) : Runnable {

    override fun run() {
        ViewUtils.hideKeyboard(view)
    }
}
