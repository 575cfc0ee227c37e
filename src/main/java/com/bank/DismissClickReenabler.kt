/*
 * Runnable that re-enables its view, posted with a delay by DismissClickListener3.
 */
package com.bank

import android.view.View

class DismissClickReenabler(
    private val view: View
) : Runnable {

    override fun run() {
        ViewUtils.enable(view)
    }
}
