/*
 * Watches an amount field: each raw edit clears the error text, resizes the field's maximum length
 * and sets the controller's error flag, while formatted changes are ignored.
 */
package com.bank

import androidx.appcompat.widget.AppCompatEditText

class DecimalInputWatcher(val binding: BottomButtonBinding, val controller:PersonalInfoFormFragment2,  text: AppCompatEditText) :
    AmountTextWatcher2(text, allowDecimal = false) {
    override fun onFormattedValueChanged(text: String) {}

    override fun onRawValueChanged(text: String) {
        binding.tvError.setText("")
        // A decimal point allows two more characters in the input.
        if (StringUtils3.contains(text, ".", false)) {
            binding.etInput.setMaxLength(12)
        } else {
            binding.etInput.setMaxLength(10)
        }
        // This is set on every raw change, even when no error is shown.
        controller.hasShownError = true
    }
}
