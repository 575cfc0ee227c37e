package com.bank

import android.view.View

// Снова включает view после обработки нажатия.
class DatePickerClickRunnable(val view: View) : Runnable {
    /**
     * Posted 400 ms after the click, so repeated taps are ignored until then.
     */
    override fun run() {
        ViewUtils.enable(view)
    }
}
