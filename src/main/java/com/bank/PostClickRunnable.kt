/*
 * Re-enables a view when run; AccountMaskClickListener posts it after a click has disabled that
 * view.
 */
package com.bank

import android.view.View

class PostClickRunnable(val view: View) : Runnable {
    override fun run() {
        ViewUtils.enable(view)
    }
}
