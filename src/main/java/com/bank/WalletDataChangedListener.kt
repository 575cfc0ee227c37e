package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.google.android.gms.tapandpay.TapAndPay

/**
 * Tap and Pay tells that the wallet's data changed (a token was added, removed or made default):
 * the screen's wallet state is refreshed through [GPayViewModel.walletRefresh], which the screen
 * answers by reading the active wallet again.
 */
class WalletDataChangedListener(private val fragment: GpayCardFragment) : TapAndPay.DataChangedListener {

    override fun onDataChanged() {
        fragment.walletViewModel.walletRefresh.postValue(Unit)
    }
}
