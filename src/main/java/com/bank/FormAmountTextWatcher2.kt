package com.bank

import android.widget.EditText
import com.bank.domain.model.opencreditcard.Form

/**
 * Amount field of the credit card edit-text form (PersonalInfoEditTextFormFragment2): the base
 * class groups the digits; a change clears the error text, and Next is enabled while an amount is
 * typed. The limits of [form] are checked on Next (validateField).
 */
class FormAmountTextWatcher2(
    private val binding: FragmentPersonalInfoEditTextFormBinding,
    private val fragment: PersonalInfoEditTextFormFragment2,
    private val form: Form,
    editText: EditText,
) : AmountTextWatcher2(editText, true) {

    override fun onFormattedValueChanged(formatted: String) = Unit

    override fun onRawValueChanged(raw: String) {
        binding.tvError.text = ""
        fragment.applyButtonState(
            raw.isNotEmpty(),
            binding.btnNext,
            color = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
        )
    }
}
