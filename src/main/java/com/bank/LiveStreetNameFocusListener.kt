/*
 * Runs the address form's validation of the live street name field each time that field gains or
 * loses focus, passing along the focus state and the field's layout.
 */
package com.bank

import android.view.View

class LiveStreetNameFocusListener(
    private val binding: AddressFormBinding,
    private val addressForm: AddressFormFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        addressForm.validateField(
            hasFocus,
            "etLiveStreetName",
            binding.tilLiveStreetName
        )
    }
}
