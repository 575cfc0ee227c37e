/*
 * Serves two forms chosen by type: type 0 clears the house-number error after each edit, and any
 * other type clears the error label and enables the next button only while the field has text.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher

class FieldTextWatcher5(
    val type: Int,
    val context: Any,
    val fragment: Any
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (type) {
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> {}
            else -> {
                // Outside type 0, context must be a BottomButtonBinding and fragment a
                // PersonalInfoEditTextFormFragment, or these casts throw.
                val binding = context as BottomButtonBinding
                // Clears the error when an edit starts at position 0 or inserts nothing, as a
                // deletion does.
                if (count == 0 || start == 0) binding.tvError.setText("")
                val allValid = s != null && s.length > 0
                (fragment as PersonalInfoEditTextFormFragment).applyButtonState(
                    allValid,
                    binding.btnNext,
                    null,
                    BankUtils.parseColorOrNull(fragment.design?.buttonColor)
                )
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                // For type 0, fragment must be an AddressFormBinding.
                val binding = fragment as AddressFormBinding
                binding.tilHouseNumber.error = null
                binding.tilHouseNumber.isErrorEnabled = false
            }
            else -> {}
        }
    }
}
