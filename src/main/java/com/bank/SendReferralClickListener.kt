/*
 * Handles taps on the referral send button: it disables the button in the design color, then sends
 * each checked contact in the adapter's current list to the view model.
 */
package com.bank

import android.view.View
import com.bank.domain.model.p2p.P2pItem

class SendReferralClickListener(
    val binding: FragmentReferralMainBinding,
    val owner: HistoryFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val button = binding.btnSendReferral
        val buttonColor = BankUtils.parseColorOrNull(owner.getDesign()?.buttonColor)
        owner.applyButtonState(
            status = false, button, color = buttonColor)
        val currentList = owner.adapter?.currentList
        // With no adapter or list, nothing is sent, but the button stays disabled.
        if (currentList != null) {
            val referralItems = currentList.filterIsInstance<P2pItem.Contact>()
            val checkedContacts = referralItems.filter { item -> item.isReferralChecked }

            owner.viewModel.sendReferrals(checkedContacts)
        }
    }

}
