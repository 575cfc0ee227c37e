/*
 * Re-enables the given view when run, as posted after back clicks.
 */
package com.bank

import android.view.View

internal class ClickEnableRunnable constructor(private val view: View) :
    Runnable {
    override fun run() {
        ViewUtils.enable(view)
    }
}
