/*
 * Posted 400 ms after PopBackStackClickListener2 handles a click; calls ViewUtils.unblockClicks on
 * that view.
 */
package com.bank

import android.view.View

class PopBackViewReleaseRunnable(val view: View) : Runnable {
    override fun run() {
        ViewUtils.unblockClicks(view)
    }
}
