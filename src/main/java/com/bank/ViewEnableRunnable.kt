/*
 * Re-enables its view when run, as the delayed step ClickDebounceListener posts after disabling
 * it.
 */
package com.bank

import android.view.View

class ViewEnableRunnable(private val view: View) : Runnable {
    override fun run() {
        view.enable()
    }
}
