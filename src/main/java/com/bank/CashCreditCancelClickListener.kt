package com.bank

import android.view.View

/**
 * Cancel button of the cash result screen: reports the close to the opener through
 * [CashCreditResultFragment.cashCreditParams] (the activity finishes with a refresh), like
 * [CashCreditConfirmClickListener] reports the confirm.
 */
class CashCreditCancelClickListener(private val fragment: CashCreditResultFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Disabled for 400 ms, so a double tap cannot report the close twice.
        ViewUtils.disableView(view)

        fragment.cashCreditParams?.onClose()

        view.postDelayed({ view.enable() }, 400)
    }
}
