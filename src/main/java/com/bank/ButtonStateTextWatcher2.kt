/*
 * Enables or disables an action button whenever the watched input field's text changes, depending
 * on whether the field is empty. Both outcomes go through applyButtonState with the design's
 * button colour.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class ButtonStateTextWatcher2(
    inputField: EditText,
    viewModel: OpenedDepositDetailsFragment,
    binding: ActionButtonBinding
) : TextWatcher {
    private val inputField = inputField
    private val viewModel = viewModel
    private val binding = binding
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Checks the field's own current text rather than the callback arguments, so any edit that
        // leaves at least one character enables the button.
        if (inputField.text.isNotEmpty()) {
            binding.btnAction.enable()
            viewModel.applyButtonState(
                true, binding.btnAction, null,
                color = BankUtils.parseColorOrNull(viewModel.design?.buttonColor)
            )
        } else {
            // Only the non-empty branch also calls enable, so the disabled look here comes from
            // applyButtonState alone.
            viewModel.applyButtonState(
                false, binding.btnAction, null,
                color = BankUtils.parseColorOrNull(viewModel.design?.buttonColor)
            )
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
