/*
 * Posted 400 ms after ClearTextClickListener5 handles a click; calls ViewUtils.unblockClicks on
 * that view.
 */
package com.bank

import android.view.View

class ClearTextViewReleaseRunnable(val view: View) : Runnable {
    override fun run() {
        ViewUtils.unblockClicks(view)
    }
}
