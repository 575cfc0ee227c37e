/*
 * Keeps an amount field's length limit at 10 characters, or 12 once the text has a decimal point,
 * and pushes each parsed raw value into the fragment's view model.
 */
package com.bank

import android.widget.EditText

class AmountTextWatcher6(
    binding: FragmentCashCreditBinding,
    fragment: BaseFragment,
    editText: EditText
) : AmountTextWatcher2(editText, false) {
    private val binding = binding
    private val fragment = fragment

    /**
     * Formatted-value changes are ignored, and only raw-text changes update the limit and the
     * state.
     */
    override fun onFormattedValueChanged(text: String) {
    }

    override fun onRawValueChanged(text: String) {
        // Allow two more characters once a decimal point is typed
        if (text.contains(".")) {
            binding.etAmount.setMaxLength(12)
        } else {
            binding.etAmount.setMaxLength(10)
        }
        fragment.viewModel.amountState.value = text.parseDoubleOrZero()
    }
}
