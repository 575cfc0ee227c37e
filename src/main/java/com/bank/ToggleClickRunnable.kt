/*
 * Runnable that re-enables clicks on the held view via ViewUtils.
 */
package com.bank

import android.view.View

class ToggleClickRunnable(val view: View) : Runnable {
    override fun run() {
        ViewUtils.enableClick(view)
    }
}
