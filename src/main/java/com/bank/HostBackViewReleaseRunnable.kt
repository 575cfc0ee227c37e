/*
 * Posted 400 ms after HostBackClickListener handles a click; calls ViewUtils.unblockClicks on that
 * view.
 */
package com.bank

import android.view.View

class HostBackViewReleaseRunnable(
    val view: View,
) : Runnable {
    override fun run() {
        ViewUtils.unblockClicks(view)
    }
}
