/*
 * Checks the withdrawal amount as it is typed. On each raw value it caps the field's length,
 * disables Send, stores the amount on the fragment and posts one of three events to the view
 * model: limit exceeded, minimum not reached or valid. The fragment's sendEvent observer then
 * decides the error text and whether Send comes back on.
 */
package com.bank

import android.widget.EditText

class AmountTextWatcher(
    private val binding: FragmentEarlyTerminationsDepositBinding,
    private val fragment: EarlyTerminationDepositFragment,
    text: EditText,
) : AmountTextWatcher2(text, false) {

    override fun onFormattedValueChanged(value: String) = Unit

    override fun onRawValueChanged(value: String) {
        when {
            value.contains(".") -> {
                binding.etAmount.setMaxLength(12)
            }

            else -> {
                binding.etAmount.setMaxLength(10)
            }
        }
        fragment.applyButtonState(
            false,
            fragment.binding.btnSend,
            null,
            BankUtils.parseColorOrNull(fragment.getDesign()?.buttonColor)
        )
        fragment.enteredAmount = value.parseDoubleOrZero()
        val viewModel = fragment.viewModel
        val amount = fragment.enteredAmount
        val restAmount = fragment.deposit?.monetaryValues?.restAmount ?: 0.0
        val minimumAmount = fragment.deposit?.partEarlyTerminationItemEntity?.minimumAmount ?: 1.0
        // With restAmount 5000.0 and minimumAmount 100.0 the ceiling is 4900.0. With no deposit it
        // is 0.0 - 1.0 = -1.0, so any non-negative amount counts as exceeding.
        val maxAmount = restAmount - minimumAmount
        if (amount > maxAmount) {
            viewModel.sendEvent.value = DepositServiceViewModel.DepositSourceItem.MaxAmountExceeded(maxAmount, "")
        } else if (amount < 1.0) {
            viewModel.sendEvent.value = DepositServiceViewModel.DepositSourceItem.MinAmountNotReached(1.0, "")
        } else {
            viewModel.sendEvent.value = DepositServiceViewModel.DepositSourceItem.AmountValid
        }
    }
}
