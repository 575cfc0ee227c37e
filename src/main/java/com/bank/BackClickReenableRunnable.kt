/*
 * Re-enables the given view when run, ending BackClickListener2's click lock.
 */
package com.bank

import android.view.View

class BackClickReenableRunnable(@JvmField val view: View) : Runnable {

    override fun run() {
        ViewUtils.enable(view)
    }
}
