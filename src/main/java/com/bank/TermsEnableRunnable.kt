/*
 * Runnable that re-enables its view; CreditTermsClickListener posts it 400 ms after a tap.
 */
package com.bank

import android.view.View

class TermsEnableRunnable(private val view: View) : Runnable {
    override fun run() = enable(view)
}
