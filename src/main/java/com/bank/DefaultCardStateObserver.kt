package com.bank

import androidx.lifecycle.Observer
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.bank.domain.model.Result

/**
 * Observes [GPayViewModel.defaultCardState]: the card's token reference in the active wallet, as
 * makeCardDefault asked for it. With the reference the wallet is asked to make that token its
 * default card (Tap and Pay shows its own confirmation). Progress is shown while the reference
 * loads and hidden on success or error; an error goes to the screen's error dialogs. [kind] is
 * the case number the screen registers it with (12).
 */
class DefaultCardStateObserver(
    private val fragment: GpayCardFragment,
    private val kind: Int
) : Observer<Result<String?>> {

    override fun onChanged(value: Result<String?>) {
        val binding = fragment.binding
        if (value.status == Result.Status.LOADING) {
            binding.layoutProgress.flProgress.show()
        }
        if (value.status == Result.Status.SUCCESS) {
            binding.layoutProgress.flProgress.hide()
            val tokenRef = value.data
            // Without a reference there is no token to select; nothing is asked of the wallet.
            if (!tokenRef.isNullOrEmpty()) {
                // The token service provider follows the card network, as for push tokenize
                // (CallbackDispatcher10 12): 4 for Visa, 3 otherwise.
                fragment.tapAndPayClient?.requestSelectToken(
                    fragment.requireActivity(),
                    tokenRef,
                    if (fragment.walletViewModel.isVisaCard()) 4 else 3,
                    0
                )
            }
        }
        if (value.status == Result.Status.ERROR) {
            binding.layoutProgress.flProgress.hide()
            fragment.showError(value.error!!)
        }
    }
}
