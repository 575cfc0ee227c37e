/*
 * Callback for a sender card picked from a bottom sheet. It passes the card to the fragment's
 * selectCard, then dismisses the sheet.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.domain.model.card.Card
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectSenderCardListener(private val fragment: SelectSenderFragment, private val dialog: BottomSheetDialog) : (Card) -> Unit {

    override fun invoke(card: Card) {
        fragment.selectCard(card)
        dialog.dismiss()
    }
}
