/*
 * Handles a card choice: it shows the picked card on the host screen, then dismisses the bottom
 * sheet the choice came from.
 */
package com.bank

import com.bank.domain.model.card.Card
import com.google.android.material.bottomsheet.BottomSheetDialog

class CardSelectedHandler(
    val host: OpenedDepositReplenishFragment,
    val dialog: BottomSheetDialog
) : (Card) -> Unit {
    override fun invoke(card: Card) {
        host.showCardInfo(card)
        dialog.dismiss()
    }
}
