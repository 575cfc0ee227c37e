/*
 * A TextWatcher that, on each edit, may clear the error text and then sets the next button's state
 * from whether the field has text, tinted with the fragment's design button color.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher

class NextButtonTextWatcher(
    val binding: BottomButtonBinding,
    val fragment: PersonalInfoEditTextFormFragment2
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.apply {
            // count is 0 when the edit inserts no characters (a deletion), and start is 0 when the
            // edit begins at the first position, such as typing the first character.
            if (count == 0 || start == 0) errorText.text = ""
            fragment.applyButtonState(
                status = s != null && s.isNotEmpty(),
                button = btnNext,
                color = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
            )
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // No-op
    }
}
