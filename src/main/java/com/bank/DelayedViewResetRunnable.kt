/*
 * Runnable that clears focus from its view when run, posted with a delay.
 */
package com.bank

import android.view.View

class DelayedViewResetRunnable(
    val view: View,
) : Runnable {

    override fun run() {
        ViewUtils.clearFocus(view)
    }
}
