/*
 * Runnable that re-enables its view, posted with a delay by CloseClickListener4.
 */
package com.bank

import android.view.View

class CloseClickReenabler(
    private val view: View
) : Runnable {

    override fun run() {
        ViewUtils.enable(view)
    }
}
