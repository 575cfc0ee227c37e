/*
 * Posted 400 ms after CashInfoClickListener handles a click; calls ViewUtils.unblockClicks on the
 * same view.
 */
package com.bank

import android.view.View

class CashInfoViewReleaseRunnable(
    val view: View,
) : Runnable {
    override fun run() {
        ViewUtils.unblockClicks(view)
    }
}
