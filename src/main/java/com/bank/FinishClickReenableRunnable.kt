/*
 * Re-enables the given view when run, ending FinishClickListener's click lock.
 */
package com.bank

import android.view.View

class FinishClickReenableRunnable(@JvmField val view: View) : Runnable {

    override fun run() {
        ViewUtils.enable(view)
    }
}
