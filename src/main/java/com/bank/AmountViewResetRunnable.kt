package com.bank

import android.view.View

/**
 * Runnable для сброса состояния View после нажатия
 */
class AmountViewResetRunnable(private val view: View) : Runnable {

    /**
     * Re-enables clicks locked by the amount listener.
     */
    override fun run() {
        ViewUtils.unlockClicks(view)
    }
}
