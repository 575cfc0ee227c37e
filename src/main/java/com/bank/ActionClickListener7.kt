/*
 * Click handler that disables the tapped view, asks the form fragment to show its support dialog,
 * and enables the view again after 400 ms, so further taps during that time are ignored.
 */
package com.bank

import android.view.View

class ActionClickListener7(
    private val target: EditTextFormFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view = view)
        target.showSupportDialog()
        view.postDelayed(ViewEnableRunnable(view = view), EnableDelay)
    }

    private class ViewEnableRunnable(
        private val view: View,
    ) : Runnable {
        override fun run() {
            ViewUtils.enable(view = view)
        }
    }

    private companion object Companion {
        private const val EnableDelay = 400L
    }
}
