/*
 * Handles a click by blocking further clicks on the clicked view and finishing the fragment's
 * activity. After 400 ms it posts DelayedViewRunnable, which unblocks the same view.
 */
package com.bank

import android.view.View

class DismissClickListener2(private val fragment: ConfirmPaymentFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.blockClicks(v)
        fragment.requireActivity().finish()
        v.postDelayed(DelayedViewRunnable(v), 400)

    }

    class DelayedViewRunnable(private val view: View) : Runnable {
        override fun run() {
            ViewUtils.unblockClicks(view)
        }
    }
}
