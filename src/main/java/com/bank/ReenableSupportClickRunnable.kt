/*
 * Runnable that re-enables its view through ViewUtils.enableView; posted after support taps.
 */
package com.bank

import android.view.View

class ReenableSupportClickRunnable(val view: View) : Runnable {

    override fun run() {
        ViewUtils.enableView(view)
    }
}
