/*
 * Runnable that calls enable() on its view when run.
 */
package com.bank

import android.view.View

class HideKeyboardRunnable(
    val view: View
) : Runnable {

    override fun run() {
        view.enable()
    }
}
