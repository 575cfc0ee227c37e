/*
 * Turns the action button of a ConfirmPaymentFragment on while its EditText has text and off once
 * it is empty, passing the screen design's button colour each time; only onTextChanged acts.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class ActionButtonTextWatcher3(
    private val editText: EditText,
    private val fragment: ConfirmPaymentFragment,
    private val binding: ActionButtonBinding,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This checks the field's current text rather than s, and the colour may be null when no
        // design or colour can be parsed.
        if (editText.text.isEmpty()) {
            fragment.applyButtonState(
                false,
                binding.btnAction,
                color = BankUtils.parseColorOrNull(fragment.getScreenDesign()?.buttonColor),
            )
        } else {
            fragment.applyButtonState(
                true,
                binding.btnAction,
                color = BankUtils.parseColorOrNull(fragment.getScreenDesign()?.buttonColor),
            )
        }
    }
}
