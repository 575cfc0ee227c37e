/*
 * Runnable that calls enable() on the held view each time it is run.
 */
package com.bank

import android.view.View

class DelayedViewRunnable(
    @JvmField val view: View
) : Runnable {

    override fun run() = view.enable()
}
