/*
 * Re-enables the given view through ViewUtils when run.
 */
package com.bank

import android.view.View

class DelayedViewRunnable(val view: View) : Runnable {
    override fun run() {
        ViewUtils.enable(view)
    }
}
