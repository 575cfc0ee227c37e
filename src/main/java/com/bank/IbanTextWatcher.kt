/*
 * Keeps the IBAN field at no more than 29 characters with a UA prefix and drives the fragment's
 * lookup and button state as the user types. Because setText inside afterTextChanged fires the
 * watcher again, each rewrite re-runs this logic on the corrected text.
 */
package com.bank

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher

class IbanTextWatcher(
    private val binding: IbanBinding,
    private val fragment: PutIbanFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Over-long input is cut to 29 characters and the nested call handles the rest.
        if (s.toString().length > 29) {
            binding.etIban.setText(s.toString().take(29))
        } else {
            val text = binding.etIban.text
            // Any shorter value disables the continue button.
            if (text != null && text.length < 29) {
                fragment.applyButtonState(
                    status = false,
                    button = binding.btnContinue,
                    color = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
                )
            }

            binding.etIban.text?.let {
                // Only a full 29-character value is checked; anything else hides the recipient
                // section.
                if (it.length == 29) {
                    fragment.paymentViewModel.checkIbanCoroutine(binding.etIban.text.toString())
                } else {
                    fragment.hideRecipientSection()
                }
            }

            binding.tilIban.setError(null)
            binding.tilIban.isErrorEnabled = false
            fragment.showErrorInline = false

            // Input not starting with UA keeps only its digits behind a fresh prefix, e.g. ua12
            // becomes UA12.
            if (!s.toString().startsWith("UA")) {
                val digits = binding.etIban.text.toString().filter { it.isDigit() }
                binding.etIban.setText("UA$digits")
            }

            // Moves the cursor to the end after any rewrite.
            binding.etIban.text?.let { Selection.setSelection(binding.etIban.text, it.length) }
        }
    }
}
