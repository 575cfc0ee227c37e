/*
 * Re-enables the given view when run, and throws if that view is null.
 */
package com.bank

import android.view.View

class ViewEnableRunnable(
    private val bodyContainer: View?
) : Runnable {

    override fun run() {
        bodyContainer!!.enable()
    }
}
