/*
 * Enables the fragment's action button whenever the watched field holds any text and disables it
 * when the field is empty, recoloring it each time from the fragment's design.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class ButtonStateTextWatcher(
    val editText: EditText,
    val fragment: DepositAmountFragment,
    val binding: ActionButtonBinding
) : TextWatcher {
    override fun beforeTextChanged(p1: CharSequence?, p1Int: Int, p3: Int, p4: Int) {}

    override fun onTextChanged(p1: CharSequence?, p1Int: Int, p3: Int, p4: Int) {
        // Reads the length from editText itself rather than the p1 argument, so the choice follows
        // the field's current content.
        val text = editText.text.length
        val button = binding.actionButton
        when (text) {
            0 -> {
                fragment.applyButtonState(
                    false,
                    button,
                    null,
                    BankUtils.parseColorOrNull(fragment.design?.buttonColor))
            }
            else -> {
                fragment.applyButtonState(
                    true,
                    button,
                    null,
                    BankUtils.parseColorOrNull(fragment.design?.buttonColor))
            }
        }
    }

    override fun afterTextChanged(p1: Editable?) {}
}
