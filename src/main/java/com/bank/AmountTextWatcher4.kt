package com.bank

import androidx.appcompat.widget.AppCompatEditText

class AmountTextWatcher4(
    private val screen: AmountInputScreen,
    editText: AppCompatEditText,
) : AmountTextWatcher2(editText, false) {

    override fun onRawValueChanged(value: String) {
        screen.tvMessage.text = ""
        // A decimal point allows two extra characters: 12 instead of 10.
        if (value.contains(".")) {
            screen.etInput.setMaxLength(12)
        } else screen.etInput.setMaxLength(10)

        // Submit stays disabled while the raw value is empty.
        screen.btnSubmit.isEnabled = value.isNotEmpty()
    }

    override fun onFormattedValueChanged(value: String) {

    }
}
