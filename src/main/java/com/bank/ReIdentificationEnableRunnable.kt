/*
 * Runnable that re-enables its view; ReIdentificationClickListener5 posts it 400 ms after a tap.
 */
package com.bank

import android.view.View

class ReIdentificationEnableRunnable(private val view: View) : Runnable {
    override fun run() = enable(view)
}
