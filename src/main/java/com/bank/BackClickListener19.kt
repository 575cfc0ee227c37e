/*
 * On click, disables the view, pops the parent fragment's back stack, and re-enables the view 400
 * ms later so repeated taps cannot pop twice.
 */
package com.bank

import android.view.View

class BackClickListener19(
    val fragment: AutocompleteSelectionDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        fragment.parentFragmentManager.popBackStack()
        view.postDelayed(DelayedViewAction(view), 400L)
    }

    class DelayedViewAction(val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
