/*
 * Runnable that calls enable() on the view it holds; the send button posts it after a click.
 */
package com.bank

import android.view.View

class ClickFeedbackRunnable(private val view: View) : Runnable {
    override fun run() {
        view.enable()
    }
}
