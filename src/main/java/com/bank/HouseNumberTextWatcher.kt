package com.bank

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * House number field of [CreditCardAddressFormFragment]: any edit clears the field's error, as the
 * street name (FormTextWatcher kind 0) and building (InputTextWatcher2 kind 0) watchers do for
 * theirs. Written from the fragment, its only caller; [FlatNumberTextWatcher] is the same for the flat number.
 */
open class HouseNumberTextWatcher(
    private val kind: Int,
    private val fragment: CreditCardAddressFormFragment,
    private val binding: FragmentOpenCreditCardAddressFormBinding,
    private val layout: TextInputLayout = binding.tilHouseNumber
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        layout.error = null
        layout.isErrorEnabled = false
    }
}
