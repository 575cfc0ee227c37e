package com.bank

import android.text.Editable
import android.text.TextWatcher
import com.bank.domain.model.opencreditcard.Form

/**
 * E-mail field of the credit card edit-text form (PersonalInfoEditTextFormFragment2, kind 0): a
 * change clears the error text and Next is enabled while the field is not empty; the address is
 * checked against [form]'s regex on Next (validateField).
 */
class TextInputWatcher(
    private val fragment: PersonalInfoEditTextFormFragment2,
    private val form: Form,
    private val binding: FragmentPersonalInfoEditTextFormBinding,
    private val kind: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.tvError.text = ""
        fragment.applyButtonState(
            !s.isNullOrEmpty(),
            binding.btnNext,
            color = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
        )
    }

    override fun afterTextChanged(s: Editable?) {}
}
