package com.bank

import android.widget.EditText

/**
 * The deposit amount field's watcher: each entered amount goes to the shared deposit model, whose
 * hasEnoughBalance then enables or disables the next button; an empty field clears the amount.
 */
class DepositAmountTextWatcher(
    private val fragment: DepositAmountFragment,
    editText: EditText,
) : AmountTextWatcher2(editText, true) {

    override fun onFormattedValueChanged(formatted: String) = Unit

    override fun onRawValueChanged(raw: String) {
        fragment.viewModel.changeAmount(raw.toDoubleOrNull())
    }
}
