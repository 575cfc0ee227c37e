/*
 * After every edit, checks the text against the fragment's namePattern and sets or clears an
 * invalid-name error on the street-name input layout. The fragment's next button is refreshed in
 * both cases. The other two TextWatcher callbacks do nothing.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import com.rebbix.telviro.R

class NameValidationWatcher(
    private val fragment: OpenCreditCardAddressFormFragment,
    private val binding: AddressFormBinding,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // matches() requires the whole text to fit the pattern, and a null Editable is checked as
        // the string "null".
        val isValidName = fragment.namePattern.matcher(s.toString()).matches()
        if (!isValidName) {
            binding.tilStreetName.error =
                fragment.getString(R.string.auth_pers_info_invalid_name)
            fragment.updateNextButtonState(fragment)
        } else {
            binding.tilStreetName.error = null
            // The next button is refreshed whether the name is valid or not.
            fragment.updateNextButtonState(fragment)
        }
    }
}
