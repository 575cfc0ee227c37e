/*
 * Calls enable() on the view when run, for example when posted with a delay.
 */
package com.bank

import android.view.View

class ClickFeedbackRunnable(private val view: View) : Runnable {
    override fun run() {
        view.enable()
    }
}
