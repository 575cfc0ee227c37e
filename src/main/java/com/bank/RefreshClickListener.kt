/*
 * Starts an early deposit withdrawal through the fragment's view model on tap, blocking the view
 * for 400 ms.
 */
package com.bank

import android.view.View

class RefreshClickListener(private val fragment: EarlyTerminationDepositFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        view.disable()
        with(EarlyTerminationDepositFragment) { fragment.viewModel.startWithdraw() }
        view.postDelayed({ view.enable() }, 400)
    }
}
