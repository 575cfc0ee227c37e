/*
 * Handles the pay button on the main screen. It disables the button, takes one transfer route and
 * re-enables the button 400 ms later, so taps inside that window do nothing. Routes are tried in
 * order: a restriction message; the re-identification screen when the profile needs it for sending
 * money; opening a new currency account; and finally, for the card or account in view, exchange
 * for a non-UAH currency or the recipient picker for UAH.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.databinding.FragmentMainScreenNewDesignBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.exchange.ExchangeActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.P2pSelectRecipientActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.rebbix.telviro.R

class PayButtonClickListener2(val binding: FragmentMainScreenNewDesignBinding,
                              val fragment: MainScreenNewDesignFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        view.disable()
        var block = fun() {
            // Restricted cards get a message instead of the transfer flow
            if(fragment.madeInUkraineRestricted) {
                val msg: String = fragment.getString(R.string.Made_inukraine_card_restriciton_message)
                fragment.showErrorDialog(message = msg, onClose = { })
                return
            }
            fragment.profile?.reIdentification?.let {
                if (it.isNeed) {
                    // Re-identification blocks this flow only when its buttons include one named
                    // sendMoney; otherwise the normal routes run.
                    val payButton = it.buttons?.firstOrNull { button -> button.name == "sendMoney" }
                    if (payButton != null) {
                        val reIdentificationEdoIntent = ReIdentificationActivity.IntentFactory.createIntent(
                            fragment.requireContext(),
                            fragment.profile?.reIdentification?.warningScreen
                        )
                        fragment.startActivityLauncher.launch(reIdentificationEdoIntent)
                        return
                    }
                }
            }
            // When applyTopMargins is set, the card list is never consulted.
            if (fragment.applyTopMargins) {
                fragment.openNewCurrencyAccount()

            } else {
                fragment.cards.apply normalAccountsFlow@{
                    // With a null or empty list nothing is launched, but the button is still
                    // re-enabled after the delay.
                    if (!this@normalAccountsFlow.isNullOrEmpty()) {

                        // The pager's current page indexes this list, so both must hold the same
                        // items in the same order.
                        val item = this@normalAccountsFlow[binding.vpCards.currentItem]
                        // Items that are neither Card nor Account fall through with no action.
                        when (item) {
                            is Card -> {
                                // Any currency other than UAH, for example USD, opens exchange
                                // with that currency and the design.
                                if (item.mapToP2pCard().currency != "UAH") {
                                    fragment.startActivityLauncher.launch(
                                        ExchangeActivity.createIntent(
                                            fragment.requireContext(),
                                            item.mapToP2pCard().currency, fragment.design
                                        )
                                    )
                                }
                                else {
                                    fragment.startActivityLauncher.launch(P2pSelectRecipientActivity.createDefaultIntent(fragment.requireContext()))
                                }
                            }
                            is Account -> {
                                if (item.mapToP2pAccount().currency != "UAH") {
                                    fragment.startActivityLauncher.launch(
                                        ExchangeActivity.createIntent(
                                            fragment.requireContext(),
                                            item.mapToP2pAccount().currency, fragment.design
                                        )
                                    )

                                }
                                else {
                                    fragment.startActivityLauncher.launch(P2pSelectRecipientActivity.createDefaultIntent(fragment.requireContext()))
                                }
                            }
                        }
                    }
                }
            }
        }

        block.invoke()
        // This runs even after the early returns, because those only leave the local function.
        view.postDelayed({ view.enable() }, 400L)
    }
}
