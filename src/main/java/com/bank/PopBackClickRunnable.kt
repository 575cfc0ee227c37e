package com.bank

import android.view.View

// Снова включает view после возврата назад по стеку.
class PopBackClickRunnable(val view: View) : Runnable {
    override fun run() {
        // Runs 400 ms after the click, allowing taps again.
        ViewUtils.enable(view)
    }
}
