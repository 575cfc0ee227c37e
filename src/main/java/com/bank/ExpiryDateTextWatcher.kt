/*
 * Formats a card expiry field while the user types. Every change clears the layout's error first.
 * When the text reaches two characters, a slash is appended and the cursor moves past it.
 */
package com.bank

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher

class ExpiryDateTextWatcher(
    val binding: FragmentEditTemplateNewDesignBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    @SuppressLint("SetTextI18n")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        binding.tilTemplateCardExpirationDate.setError(null)
        binding.tilTemplateCardExpirationDate.isErrorEnabled = false

        s?.let { charSequence ->
            if (charSequence.length == 2) {
                binding.etTemplateCardExpirationDate.apply {
                    // Start 2, with one character removed and no slash left, means the slash was
                    // just erased. So "12/" backspaced to "12" becomes "1", with the cursor at the
                    // end.
                    if (start == 2 && before == 1 &&
                        !charSequence.toString().contains("/")
                    ) {
                        setText(charSequence.toString()[0].toString())
                        setSelection(1)
                    } else {
                        // Any other two-character text, such as typing "12", becomes "12/" with
                        // the cursor at position 3.
                        setText("$charSequence/")
                        setSelection(3)
                    }
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
