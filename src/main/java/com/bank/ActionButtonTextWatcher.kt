/*
 * Enables or disables the action button according to whether the watched EditText holds any text,
 * checking again on every change through onTextChanged. The other two callbacks do nothing. Both
 * branches pass the design's parsed button color to CreditDetailsFragment.applyButtonState.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class ActionButtonTextWatcher(
    private val editText: EditText,
    private val owner: CreditDetailsFragment,
    private val binding: ActionButtonBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads editText.text instead of s, so the check sees the field's current content. Empty
        // text gives status false, and any text gives status true.
        if (editText.text.isEmpty()) {
            owner.applyButtonState(status = false, button = binding.btnAction,
                    color = BankUtils.parseColorOrNull(owner.design?.buttonColor))
        } else {
            ViewUtils.enable(binding.btnAction)
            owner.applyButtonState(status = true, button = binding.btnAction,
                    color = BankUtils.parseColorOrNull(owner.design?.buttonColor))

        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
