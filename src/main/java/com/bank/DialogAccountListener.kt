package com.bank

import com.bank.domain.model.account.Account
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogAccountListener(
    val owner: BaseFragment2,
    val dialog: BottomSheetDialog,
    val const: Int,
) : Function1<Account, Unit> {
    /**
     * The const value picks the owner screen; any value other than 0 casts owner to
     * TopUpPhoneAmountFragment.
     */
    override fun invoke(account: Account) {
        when (const) {
            0 -> {
                (owner as AccountListScreen).updateSenderCard(account)
                // The sheet is dismissed only after the selection has been applied.
                dialog.dismiss()
            }

            else -> {
                (owner as TopUpPhoneAmountFragment).showSender(account)
                dialog.dismiss()
            }
        }
    }
}
