/*
 * Passes each focus change of the street-name field to the fragment's validation, together with
 * the field key and its input layout.
 */
package com.bank

import android.view.View

class StreetNameFocusListener(
    private val binding: AddressFormBinding,
    private val fragment: AddressFormFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        fragment.validateField(hasFocus, "etStreetName", binding.tilStreetName)
    }
}
