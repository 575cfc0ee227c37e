/*
 * Disables the clicked view, sends a back press to EarlyTerminationDepositFragment's activity, and
 * re-enables the view after 400 ms.
 */
package com.bank

import android.view.View

class BackPressClickListener2(@JvmField val fragment: EarlyTerminationDepositFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        fragment.requireActivity().onBackPressed()
        view.postDelayed(BackPressReenableRunnable(view), 400)
    }
}
