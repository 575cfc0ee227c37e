/*
 * Serves two main-screen callbacks, launching Google Pay for a card or toggling the cash-back
 * badge, and picks between them by the mode fixed at construction.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GPayActivity
import com.bank.data.keystore.RSA
import com.bank.domain.model.card.Card

/** Main screen callback: mode 0 opens Google Pay for a card (Card), any other mode shows or hides the cash-back badge (Boolean). */
class CashbackCardHandler(val fragment: MainScreenNewDesignFragment, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (mode) {
            0 -> {
                // A non-Card argument in mode 0 throws ClassCastException, and so does a
                // non-Boolean argument in any other mode.
                val card = it as Card
                // openGPay works as a one-shot flag: it is cleared before launching, so repeated
                // card emissions start the screen once until the fragment sets the flag again.
                if (fragment.openGPay) {
                    fragment.openGPay = false
                    val ctx = fragment.requireContext()
                    val rsa: RSA = fragment.rsa
                    // decryptCardData runs on the card before the card is put into the intent, and
                    // its return value is not used.
                    BankUtils.decryptCardData(card, rsa)
                    fragment.startActivity(GPayActivity.Launcher.createIntent(ctx, card))
                }
                return Unit
            }
            else -> {
                val visible = it as Boolean
                val view = fragment.binding.mcvCashBackCircle
                view.setVisible(visible)
                return Unit
            }
        }
    }
}
