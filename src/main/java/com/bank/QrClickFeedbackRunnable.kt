/*
 * Runnable that passes its view to ViewUtils.enableClick; the QR button posts it after a click.
 */
package com.bank

import android.view.View

class QrClickFeedbackRunnable(private val view: View) : Runnable {
    override fun run() {
        ViewUtils.enableClick(view)
    }
}
