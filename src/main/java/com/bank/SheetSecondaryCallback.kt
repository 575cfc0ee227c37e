package com.bank

import com.bank.domain.model.account.Account
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment

/**
 * An account picked in the template editor's sheet: it becomes the sender or the receiver, as the
 * sheet was opened for, and the sheet closes.
 */
class SheetSecondaryCallback(
    private val isSender: Boolean,
    private val fragment: EditTemplateFragment,
    private val dialog: BottomSheetDialog,
) : (Account) -> Unit {
    override fun invoke(account: Account) {
        if (isSender) fragment.bindSenderItem(account) else fragment.bindHeaderItem(account)
        dialog.dismiss()
    }
}
