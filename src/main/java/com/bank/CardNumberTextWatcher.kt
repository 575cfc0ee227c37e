/*
 * Formats a card-number field as the user types: each edit clears the field's error, picks a left
 * icon from the leading character and keeps the digits in space-separated groups of four.
 */
package com.bank

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.rebbix.telviro.R

class CardNumberTextWatcher(val binding: TemplateEditBinding) :
    TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Changing the Editable in this method makes Android call the watcher again with the new text,
     * so every insert or delete below is followed by a nested pass.
     */
    override fun afterTextChanged(text: Editable?) {
        with(binding) {
            tilTemplateCardNumber.error = null
            tilTemplateCardNumber.isErrorEnabled = false

            val value = text.toString()

            // StringUtils2.startsWith is tried with "4" and then "5". The first match sets the
            // left icon; if neither matches, all compound drawables are cleared.
            when {
                // Visa
                StringUtils2.startsWith(value, "4", false) -> etTemplateCardNumber.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_visa_blue_small,
                    0,
                    0,
                    0
                )
                // MasterCard
                StringUtils2.startsWith(value, "5", false) -> etTemplateCardNumber.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_mastercard,
                    0,
                    0,
                    0
                )
                else -> etTemplateCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // Nineteen characters hold 16 digits and three spaces, so at that length spacing is no
            // longer changed.
            if (value.length < 19) {
                // Backspacing the first digit of a group, e.g. "1234 5" to "1234 ", also removes
                // the space left at the end.
                if ((value.length > 0 && value.length % 5 == 0) && value.toCharArray()[value.length - 1] == ' ') {
                    text?.delete(text.length - 1, text.length)
                }

                // A fifth character that is a digit, e.g. "12345", gets a space inserted before
                // it, giving "1234 5". Once three spaces exist, no further space is added.
                if ((value.length > 0 && value.length % 5 == 0)
                    && Character.isDigit(value.toCharArray()[value.length - 1])
                    && TextUtils.split(text.toString(), ' '.toString()).size <= 3
                ) {
                    text?.insert(text.length - 1, ' '.toString())
                }
            }
        }
    }
}
