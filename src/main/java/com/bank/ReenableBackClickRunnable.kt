/*
 * Runnable that re-enables its view through ViewUtils.enableView when run.
 */
package com.bank

import android.view.View

class ReenableBackClickRunnable(val view: View) : Runnable {

    override fun run() {
        ViewUtils.enableView(view)
    }
}
