package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity

/**
 * Buy on the exchange screen (CallbackDispatcher15 arm 24's BuyCurrencyClickListener): the
 * senders of an exchange into the chosen currency are loaded (refreshAll), unless the profile asks
 * for re-identification first.
 */
class ReIdentificationClickListener3(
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
                val viewModel = fragment.exchangeViewModel
                viewModel.isActive = true
                fragment.exchangeViewModel.refreshAll()
            }
        } else {
            val viewModel = fragment.exchangeViewModel
            viewModel.isActive = true
            fragment.exchangeViewModel.refreshAll()
        }
    }

}
