package com.bank

import com.bank.domain.model.card.Card
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Card row of the withdraw screen's recipient picker: the card becomes the recipient and the sheet
 * closes. kind is the number the screen passes for this callback.
 */
class RecipientSelectHandler(
    private val fragment: CashbackWithdrawFragment,
    private val dialog: BottomSheetDialog,
    private val kind: Int
) : (Card) -> Unit {

    override fun invoke(card: Card) {
        fragment.showRecipient(card)
        dialog.dismiss()
    }
}
