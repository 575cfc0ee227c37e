/*
 * Re-enables the given view when run, ending BackPressClickListener2's click lock.
 */
package com.bank

import android.view.View

class BackPressReenableRunnable(@JvmField val view: View) : Runnable {

    override fun run() {
        ViewUtils.enable(view)
    }
}
