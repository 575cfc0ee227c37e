/*
 * Runnable that re-enables its view when run, as the delayed release after a template click.
 */
package com.bank

import android.view.View

class ViewReleaseRunnable(
    private val view: View,
) : Runnable {

    override fun run() {
        view.enable()
    }

}
