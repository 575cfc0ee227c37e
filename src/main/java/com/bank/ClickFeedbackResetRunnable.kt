/*
 * Re-enables a view through ViewUtils when run, and is posted with a delay after a click.
 */
package com.bank

import android.view.View

class ClickFeedbackResetRunnable(
    val view: View
) : Runnable {
    override fun run() {
        ViewUtils.enable(view)
    }
}
