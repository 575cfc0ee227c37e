package com.bank

import com.bank.domain.model.card.Card
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment

/**
 * A card picked in the template editor's sheet: it becomes the sender or the receiver, as the sheet
 * was opened for, and the sheet closes.
 */
class SheetPrimaryCallback(
    private val isSender: Boolean,
    private val fragment: EditTemplateFragment,
    private val dialog: BottomSheetDialog,
) : (Card) -> Unit {
    override fun invoke(card: Card) {
        if (isSender) fragment.bindSenderItem(card) else fragment.bindHeaderItem(card)
        dialog.dismiss()
    }
}
