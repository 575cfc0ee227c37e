package com.bank

import android.text.Editable
import android.text.TextWatcher

/**
 * Date field (dd.MM.yyyy) of the credit card edit-text form (PersonalInfoEditTextFormFragment2,
 * kind 1): the field takes digits only, so the dots are put in after the day and the month; Next is
 * enabled once all ten characters are there. The date itself is checked on Next (validateField).
 */
class DateTextWatcher(
    private val kind: Int,
    private val binding: FragmentPersonalInfoEditTextFormBinding,
    private val fragment: PersonalInfoEditTextFormFragment2
) : TextWatcher {

    private var isFormatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.tvError.text = ""
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null || isFormatting) return
        isFormatting = true
        val digits = s.filter(Char::isDigit).take(8)
        val formatted = buildString {
            digits.forEachIndexed { index, c ->
                if (index == 2 || index == 4) append('.')
                append(c)
            }
        }
        if (formatted != s.toString()) {
            s.replace(0, s.length, formatted)
        }
        isFormatting = false
        fragment.applyButtonState(
            formatted.length == 10,
            binding.btnNext,
            color = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
        )
    }
}
