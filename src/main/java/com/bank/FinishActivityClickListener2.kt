/*
 * Clicking closes the hosting activity; the clicked view is disabled first and re-enabled by a
 * callback posted 400 ms later.
 */
package com.bank

import android.view.View

class FinishActivityClickListener2(private val fragment: EarlyTerminationDepositFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)

        fragment.requireActivity().finish()

        // Enable the button after delay
        view.postDelayed({
            ViewUtils.enable(view)
        }, 400L)
    }
}
