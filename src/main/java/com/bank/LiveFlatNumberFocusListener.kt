/*
 * Focus listener for the flat-number field of the address form that calls validateField with the
 * focus state as the validity flag.
 */
package com.bank

import android.view.View

class LiveFlatNumberFocusListener(
    @JvmField val binding: AddressFormBinding,
    @JvmField val owner: AddressFormFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        binding.apply {
            owner.validateField(
                isValid = hasFocus,
                errorString = "etLiveFlatNumber",
                field = tilLiveFlatNumber
            )
        }
    }
}
