/*
 * Re-enables the given view when run as a posted action.
 */
package com.bank

import android.view.View

class DelayedViewAction(
    @JvmField val view: View
) : Runnable {

    override fun run() {
        ViewUtils.enable(view)
    }
}
