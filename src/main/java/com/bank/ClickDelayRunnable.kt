package com.bank

import android.view.View

/** Снова разрешает нажатие на [view] после задержки. */
class ClickDelayRunnable(private val view: View) : Runnable {
    override fun run() {
        // Pairs with disableClick in the click listener.
        ViewUtils.enableClick(view)
    }
}
