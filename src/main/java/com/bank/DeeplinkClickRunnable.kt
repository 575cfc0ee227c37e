/*
 * Runnable that calls ViewUtils.enableClick on its view when run.
 */
package com.bank

import android.view.View

class DeeplinkClickRunnable(val view: View) : Runnable {
    override fun run() {
        ViewUtils.enableClick(view)
    }
}
