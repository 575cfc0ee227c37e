/*
 * Handles an item picked in a bottom sheet and passes it to the host screen that kind selects,
 * then closes the dialog. Being a function object, it can be given wherever an (Any?) -> Unit
 * callback is expected.
 */
package com.bank

import com.bank.domain.model.card.Card
import com.bank.domain.model.deposits.DepositPercentPaymentType
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogSelectionListener(
    private val context: BaseFragment2,
    private val dialog: BottomSheetDialog,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // kind selects the host type: 0 needs a DepositCalculatorFragment, 1 an AccountListScreen,
        // anything else a TopUpPhoneAmountFragment. A mismatch throws ClassCastException.
        when(kind) {
            0 -> {
                val selected = value as PercentPayTermItem
                val type: DepositPercentPaymentType? = (context as DepositCalculatorFragment).percentPaymentTypes.firstOrNull { it.name == selected.itemValue }
                // If no payment type name matches itemValue, the calculator stays unchanged, but
                // the dialog is still dismissed.
                if (type != null) {
                    context.selectedPaymentType = type
                    context.updatePercentBlock()
                    context.binding.tvPercentPayValue.setText(context.getPercentPaymentTypeText(type))
                }
                dialog.dismiss()
            }
            1 -> {
                // A value that is not a Card, including null, throws before the dialog is
                // dismissed.
                val card = value as Card
                (context as AccountListScreen).updateSenderCard(card)
                dialog.dismiss()
            }
            else -> {
                val card = value as Card
                (context as TopUpPhoneAmountFragment).showSender(card)
                dialog.dismiss()
            }
        }
    }
}
