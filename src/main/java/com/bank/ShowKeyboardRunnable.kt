/*
 * A Runnable that shows the keyboard for its view through ViewUtils when run.
 */
package com.bank

import android.view.View

class ShowKeyboardRunnable(private val view: View) : Runnable {
    override fun run() {
        ViewUtils.showKeyboard(view)
    }
}
