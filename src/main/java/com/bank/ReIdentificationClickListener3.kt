package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity

private class ReIdentificationClickListener3(
    private val fragment: SelectExchangeCurrencyFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A missing profile or re-identification block counts as not needed and falls through to
        // the exchange refresh.
        if (fragment.profile?.reIdentification?.isNeed == true) {
            // Re-identification is shown only when a button named for currency exchange exists;
            // otherwise the exchange refreshes as if none were needed.
            val button = fragment.profile?.reIdentification?.buttons?.firstOrNull { it.name == "currencyExchange" }
            if (button != null) {
                fragment.startActivity(
                    ReIdentificationActivity.IntentFactory.createIntent(
                        fragment.requireContext(),
                        fragment.profile?.reIdentification?.warningScreen
                    )
                )
            } else {
                val viewModel = fragment.getExchangeViewModel()
                viewModel.isActive = true
                // The value is read and discarded; the refresh runs whatever it holds.
                viewModel.exchangePaymentLiveData.value
                fragment.getExchangeViewModel().refreshAll()
            }
        } else {
            val viewModel = fragment.getExchangeViewModel()
            viewModel.isActive = true
            viewModel.exchangePaymentLiveData.value
            fragment.getExchangeViewModel().refreshAll()
        }
    }

}
