/*
 * When run, hands the held view to ViewUtils.unlockClicks to restore its clicks.
 */
package com.bank

import android.view.View

class ClickRestoreRunnable(private val view: View) : Runnable {
    override fun run() {
        ViewUtils.unlockClicks(view)
    }
}
