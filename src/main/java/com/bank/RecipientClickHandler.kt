package com.bank

import com.bank.domain.model.account.Account
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Account row of the withdraw screen's recipient picker: the account becomes the recipient and the
 * sheet closes. kind is the number the screen passes for this callback.
 */
class RecipientClickHandler(
    private val kind: Int,
    private val fragment: CashbackWithdrawFragment,
    private val dialog: BottomSheetDialog
) : (Account) -> Unit {

    override fun invoke(account: Account) {
        fragment.showRecipient(account)
        dialog.dismiss()
    }
}
