/*
 * Called with the card picked in a bottom sheet, it hands the card to the replenish fragment first
 * and only then dismisses the dialog.
 */
package com.bank

import com.bank.domain.model.card.Card

class CardSelectionCallback(
    private val owner: DepositReplenishFragment,
    private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog
) : (Card) -> Unit {
    override fun invoke(card: Card) {
        val companion = DepositReplenishFragment.Companion
        owner.setCardOrAccount(card)
        dialog.dismiss()
    }
}
