/*
 * Routes TextWatcher callbacks to one of three screens, chosen by kind. Kind 0 checks the card
 * expiry date on OtherCardFragment, and kind 1 stores the lowercased text as email on
 * NewCurrencyAccountDetailsFragment. Any other kind clears the IBAN field's error on IbanBinding.
 * target is cast to the type its kind expects, so a mismatched pair throws ClassCastException.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher

// kind selects which screen this watcher serves.
class DispatchingTextWatcher(
    val target: Any,
    val kind: Int
) : TextWatcher {

    private fun handleAfterTextChanged(s: Editable?) {
        when (kind) {
            0 -> (target as OtherCardFragment).run {
                updateNextButton()

                s?.let {
                    // Only a five-character entry such as "07/27" is checked, and the month is its
                    // first two characters. "13/27" fails the 1..12 range, while "ab/27" makes
                    // toInt throw and is caught below; both end in CARD_DATE_ERROR.
                    if (it.length == 5) {
                        val date = it.toString()
                        viewModel.dateValue.value = date.take(5)
                        // Ends handleAfterTextChanged without setting dateError if the stored
                        // value is null.
                        val expire = viewModel.dateValue.value ?: return
                        try {
                            if (expire.length == 5) {
                                val month = expire.substring(0, 2)
                                viewModel.dateError.value =
                                    if (month.toInt() in 1..12) {
                                        when {
                                            expire.isExpiryPassed() -> CardErrorType.CARD_DATE_ERROR
                                            else -> CardErrorType.CARD_NO_ERROR
                                        }
                                    } else {
                                        CardErrorType.CARD_DATE_ERROR
                                    }
                            }
                        } catch (e: Exception) {
                            viewModel.dateError.value = CardErrorType.CARD_DATE_ERROR
                        }
                    }
                }
            }
            1 -> (target as NewCurrencyAccountDetailsFragment).run {
                val value = s.toString().lowercase()
                email = value
            }
        }
    }

    private fun handleTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (kind) {
            // Kinds 0 and 1 do nothing here, while other kinds clear the IBAN error on every
            // keystroke.
            0, 1 -> {
            }
            else -> (target as IbanBinding).run {
                ibanTextInputLayout.error = null
                ibanTextInputLayout.isErrorEnabled = false
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        handleAfterTextChanged(s)
    }

    /**
     * Does nothing for every kind.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        handleTextChanged(s, start, before, count)
    }
}
