/*
 * Runs on every text change and sets the action button off when the field is empty and on
 * otherwise, each time passing the button colour from the view model's design.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class ActionButtonTextWatcher2(
    private val editText: EditText,
    private val viewModel: TopUpPhoneAmountFragment,
    private val binding: ActionButtonBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when {
            // Reads the field's own text rather than the s argument, so a length of 0 means the
            // field is empty.
            editText.text.length == 0 ->
                viewModel
                    .applyButtonState(false, binding.btnAction, color = BankUtils.parseColorOrNull(viewModel.design?.buttonColor))

            else -> {
                ViewUtils.enable(binding.btnAction)
                viewModel.applyButtonState(true, binding.btnAction, color = BankUtils.parseColorOrNull(viewModel.design?.buttonColor))
            }
        }
    }
}
