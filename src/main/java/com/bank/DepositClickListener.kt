package com.bank

import android.view.View
import com.bank.domain.model.deposits.DepositsDomain

class DepositClickListener(val depositProperty : DepositsDomain, val owner: EarlyTerminationDepositFragment) : View.OnClickListener {
    override fun onClick( view: View) {
        // Locks the view first so repeated taps do not start duplicate deposit transfers.
        view.disable()
        owner.viewModel.depositTransfer(depositProperty, owner.enteredAmount)

        // Re-enable clicks on the view after a short delay
        view.postDelayed({ view.enable() }, 400)
    }
}
