/*
 * Item callback for a bottom sheet list. Mode 0 casts the item to Account and passes it to an
 * OpenedDepositReplenishFragment's showCardInfo. Any other mode casts it to Card and passes it to
 * a RePayCreditFragment's showSource. Either way the dialog is dismissed afterwards.
 */
package com.bank

import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.google.android.material.bottomsheet.BottomSheetDialog

class ItemClickListener3(
    @JvmField val target: BaseFragment2,
    @JvmField val dialog: BottomSheetDialog,
    @JvmField val mode: Int
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (mode) {
            0 -> {
                val account = item as Account
                (target as OpenedDepositReplenishFragment).showCardInfo(account)
                dialog.dismiss()
            }
            else -> {
                val card = item as Card
                (target as RePayCreditFragment).showSource(card)
                dialog.dismiss()
            }
        }
    }
}
