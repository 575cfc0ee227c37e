/*
 * Runnable posted after a click that re-enables the view it holds.
 */
package com.bank

import android.view.View

class DebouncedClickListenerResetRunnable(
    val view: View
) : Runnable {
    override fun run() {
        view.enable()
    }
}
