/*
 * Runnable that re-enables its view once its delay has run.
 */
package com.bank

import android.view.View

class PopBackClickReenabler(
    private val view: View
) : Runnable {

    override fun run() {
        ViewUtils.enable(view)
    }
}
