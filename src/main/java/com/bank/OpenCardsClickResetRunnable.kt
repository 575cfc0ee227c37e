/*
 * Runnable that calls enable on the held view; OpenCardsClickListener posts it after 400 ms.
 */
package com.bank

import android.view.View

class OpenCardsClickResetRunnable(private val view: View) : Runnable {
    override fun run() {
        view.enable()
    }
}
