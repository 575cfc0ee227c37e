/*
 * Limits the amount field on the credit card confirmation screen by its raw value and enables the
 * next button only when the value is non-empty.
 */
package com.bank

import androidx.appcompat.widget.AppCompatEditText
import com.bank.creditdnepr.databinding.ConfirmAmountCreditCardBinding

class AmountTextWatcher4(
    private val screen: ConfirmAmountCreditCardBinding,
    editText: AppCompatEditText,
) : AmountTextWatcher2(editText, false) {

    override fun onRawValueChanged(value: String) {
        // A decimal point allows 12 characters instead of 10, e.g. "1234567.89".
        if (value.contains(".")) {
            screen.etInput.setMaxLength(12)
        } else screen.etInput.setMaxLength(10)

        screen.btnNext.isEnabled = value.isNotEmpty()
    }

    override fun onFormattedValueChanged(value: String) {

    }
}
