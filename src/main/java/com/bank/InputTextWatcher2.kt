/*
 * Responds to text edits in one of two ways, chosen by type. With a nonzero type, binding is
 * treated as a BottomButtonBinding: its error text is cleared on some edits, and the next button
 * is enabled or disabled depending on whether any text remains. With type zero, the error on
 * tilCorpNumber is reset after every change.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher

class InputTextWatcher2(
    private val type: Int,
    private val binding: Any,
    private val callbackHolder: Any
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

        if (type != 0) {
            val binding = binding as BottomButtonBinding
            // p1 is the start of the edit and p3 is the count of inserted characters. For example,
            // deleting one character at index 3 gives p3 = 0, so the error is cleared; typing at
            // index 0 gives p1 = 0, so it is cleared as well.
            if (p3 == 0 || p1 == 0) {
                val errorView = binding.errorText
                errorView.text = ""
            }
            // Both null and empty text count as invalid, so clearing the field turns the button
            // state off.
            val isInputValid = s != null && s.isNotEmpty()
            val fragment = callbackHolder as PersonalInfoEditTextFormFragment
            fragment.applyButtonState(
                isInputValid,
                binding.btnNext,
                null,
                BankUtils.parseColorOrNull(fragment.design?.buttonColor)
            )
        }
    }

    override fun afterTextChanged(p0: Editable?) {
        // With type zero, callbackHolder, not binding, must be the address form binding.
        if (type == 0) {
            val binding = callbackHolder as FragmentOpenCreditCardAddressFormBinding
            binding.tilCorpNumber.let {
                // Both the message and the error state are reset, so no error is shown after any
                // edit.
                it.error = null
                it.isErrorEnabled = false
            }
        }
    }
}
