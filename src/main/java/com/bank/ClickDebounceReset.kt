/*
 * Runnable that re-enables its view through ViewUtils.enable when run.
 */
package com.bank

import android.view.View

 class ClickDebounceReset(val view: View) : Runnable {
    override fun run() {
        ViewUtils.enable(view)
    }
}
