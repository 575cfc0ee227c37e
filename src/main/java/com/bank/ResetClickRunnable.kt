package com.bank

import android.view.View

// Снова включает view после обработки нажатия.
class ResetClickRunnable(val view: View) : Runnable {
    override fun run() {
        // Runs 400 ms after the click, allowing taps again.
        ViewUtils.enable(view)
    }
}
