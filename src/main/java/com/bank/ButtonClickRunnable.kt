/*
 * Runnable that re-enables clicks on the given view when run.
 */
package com.bank

import android.view.View

class ButtonClickRunnable(val view: View) : Runnable {
    override fun run() {
        ViewUtils.enableClick(view)
    }
}
