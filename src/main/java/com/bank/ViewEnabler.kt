package com.bank

import android.view.View

/**
 * Re-enables the view when run.
 */
class ViewEnabler(private val view: View) : Runnable {
    override fun run() {
        ViewUtils.enable(view)
    }
}
