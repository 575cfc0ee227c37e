package com.bank

import android.widget.EditText

/**
 * The income amount field of [EditTextFormFragment]: each edit clears the shown error and marks it
 * as shown, as the form's other fields do (InputTextWatcher), and a decimal point allows two more
 * characters, 12 instead of 10.
 */
class FormAmountTextWatcher(
    private val binding: PersonalInfoEditTextFormBinding,
    private val fragment: EditTextFormFragment,
    editText: EditText,
) : AmountTextWatcher2(editText, false) {

    override fun onFormattedValueChanged(formatted: String) = Unit

    override fun onRawValueChanged(raw: String) {
        binding.tvError.text = ""
        if (raw.contains(".")) binding.etInput.setMaxLength(12) else binding.etInput.setMaxLength(10)
        fragment.hasShownError = true
    }
}
