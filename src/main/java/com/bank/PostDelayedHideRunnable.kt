package com.bank

import android.view.View

// Releases the click lock taken when the view was pressed
class PostDelayedHideRunnable(private val view: View) : Runnable {
    /**
     * Runs on the view's thread after the delay set at click time.
     */
    override fun run() {
        view.enable()
    }
}
