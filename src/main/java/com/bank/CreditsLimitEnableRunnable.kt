/*
 * Runnable that re-enables its view; CreditsLimitSettingsClickListener posts it 400 ms after a
 * tap.
 */
package com.bank

import android.view.View

class CreditsLimitEnableRunnable(private val view: View) : Runnable {
    override fun run() = enable(view)
}
