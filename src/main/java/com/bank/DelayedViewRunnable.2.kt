/*
 * Runnable that re-enables clicks on its view through ViewUtils.unlockClick when the view's
 * message queue runs it.
 */
package com.bank

import android.view.View

class DelayedViewRunnable(
    val view: View?,
) : Runnable {
    override fun run() {
        ViewUtils.unlockClick(view!!)
    }
}
