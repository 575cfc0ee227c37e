/*
 * Handles a click by finding the card's account with a fixed tariff code and launching an update
 * task on the owner's view model with the opposite of the switch's checked state. The clicked view
 * is disabled, then re-enabled after 400 ms.
 */
package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.card.Card
import kotlinx.coroutines.launch

class AccountTransferClickListener(
    private val owner: ChangeDiyaAccountFragment,
    private val card: Card,
) : View.OnClickListener {

    override fun onClick(v: View) {
        v.disable()
        val viewModel = owner.viewModel
        val iban = card
            .accounts
            .firstOrNull { account -> account.tariffModelCode == "TAR_DIIA_RBO_CARD_UAH" }
            ?.iban
        val enable = !owner.binding.accountSwitch.isChecked
        // If the card has no account with that tariff code, no task is launched, but the view is
        // still re-enabled.
        if (iban != null) {
            viewModel.viewModelScope.launch(block = UpdateDiiaAccountTask(viewModel, iban, enable, null))
        }
        v.postDelayed({ v.enable() }, 400)
    }
}
