/*
 * Enables the fragment's next button whenever the watched text is non-empty, tinting it with the
 * design's button color, and clears the error label on deletions or edits at the start of the
 * text.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher

internal class ButtonTextWatcher(
    private val binding: FragmentPersonalInfoEditTextFormBinding,
    private val fragment: PersonalInfoEditTextFormFragment2
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // A count of 0 means characters were only removed, and a start of 0 covers edits at the
        // front, including the first character typed into an empty field.
        if (count == 0 || start == 0) {
            binding.tvError.text = ""
        }
        val enable = s != null && s.isNotEmpty()
        fragment.applyButtonState(
            enable,
            binding.btnNext,
            color = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
        )
    }

    override fun afterTextChanged(s: Editable?) {}
}
