/*
 * Re-enables the given view when run; LimitsSaveClickListener posts it after a delay.
 */
package com.bank

import android.view.View

class PostDelayedRunnable(val view: View) : Runnable {
    override fun run() {
        ViewUtils.enable(view)
    }
}
