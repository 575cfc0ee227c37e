/*
 * Re-enables the given view when run, posted after a delay by click handlers.
 */
package com.bank

import android.view.View

class ClickReenableRunnable(val view: View) : Runnable {

    override fun run() {
        ViewUtils.enable(view)
    }
}
