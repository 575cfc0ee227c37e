/*
 * Watches text fields for several forms and chooses the behaviour by kind. Kind 0 clears the
 * street type error after an edit. Kind 1 saves and validates a contact phone. Any other kind
 * updates a personal-info form's text view and button as the text changes. owner and source hold
 * different objects for each kind, so each branch's casts fix what the caller must pass.
 * beforeTextChanged does nothing for any kind.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import com.rebbix.telviro.R

class FieldTextWatcher2(
    val kind: Int,
    val owner: Any?,
    val source: Any?,
) : TextWatcher {
    override fun beforeTextChanged(
        concatToString: CharSequence?,
        beforeTextChanged: Int,
        start: Int,
        before: Int,
    ) {
        when (kind) {
            else -> {
            }
        }
    }

    override fun afterTextChanged(afterTextChanged: Editable?) {
        when (kind) {
            0 -> {
                val binding = source as FragmentOpenCreditCardAddressFormBinding
                val layout = binding.tilStreetType
                // Clearing the error text and disabling the error together removes any earlier
                // street type error as soon as the user edits.
                layout.error = null
                layout.isErrorEnabled = false
                return
            }

            1 -> {
                val fragment = owner as ContactPersonFragment2
                val viewModel = fragment.viewModel
                val text = afterTextChanged.toString()
                // The raw text is stored as the phone before any check, so invalid input is saved
                // too.
                viewModel.phone = text
                val binding = source as FragmentContactPersonBinding
                val layout = binding.tlPhone
                val matcher = ContactPersonFragment2.getPattern(layout)
                val phone = afterTextChanged.toString()
                // Only digits are compared, so formatting characters never cause a mismatch; for
                // example, "+1 (234) 567" becomes "1234567" before matching.
                val phoneDigits = phone.replace(Regex("[^\\d]"), "")
                if (!matcher.matcher(phoneDigits).matches()) {
                    layout.error = ContactPersonFragment2.getInvalidMessage(layout)
                } else {
                    val newPhone = afterTextChanged.toString().replace(Regex("[^\\d]"), "")
                    val authRepository = fragment.viewModel.authRepository
                    val savedPhone = authRepository.userPhone
                    val savedPhoneDigits = savedPhone.replace(Regex("[^\\d]"), "")
                    // If the digits equal the account's own phone digits, an error asks for
                    // another phone. Otherwise the error is cleared.
                    if (newPhone == savedPhoneDigits) {
                        layout.error =
                            fragment.getString(R.string.contact_person_screen_another_phone)
                    } else {
                        layout.error = null
                    }
                }
                return
            }

            else -> {
            }
        }
    }

    override fun onTextChanged(
        fieldName: CharSequence?,
        onTextChanged: Int,
        before: Int,
        count: Int,
    ) {
        when (kind) {
            0 -> {
            }

            1 -> {
            }

            else -> {
                val binding = owner as PersonalInfoEditTextFormBinding
                // The onTextChanged parameter is the change start. The label is cleared when
                // nothing was inserted, such as a deletion, or when the change begins at index 0.
                if (count == 0 || onTextChanged == 0) {
                    binding.textView.text = ""
                }
                // The button is enabled only when the field holds at least one character. A null
                // design passes a null color string to parseColorOrNull.
                val isEnabled = fieldName != null && fieldName.length > 0
                val btnNext = binding.btnNext
                val bankUtils = BankUtils.Companion
                val design = (source as PersonalInfoEditTextFormFragment).design
                val userInputType = design?.buttonColor
                val colorValue = bankUtils.parseColorOrNull(userInputType)
                (source as PersonalInfoEditTextFormFragment).applyButtonState(
                    isEnabled,
                    btnNext,
                    null,
                    colorValue
                )
                return
            }
        }
    }
}
