/*
 * Posted 400 ms after FinishClickListener8 handles a click; calls ViewUtils.unblockClicks on that
 * view.
 */
package com.bank

import android.view.View

class FinishViewReleaseRunnable(val view: View) : Runnable {
    override fun run() {
        ViewUtils.unblockClicks(view)
    }
}
