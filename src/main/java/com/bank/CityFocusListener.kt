package com.bank

import android.view.View

/**
 * Checks the city field of the credit card address form each time it gains or loses focus.
 */
class CityFocusListener(
    private val fragment: CreditCardAddressFormFragment,
    private val binding: FragmentOpenCreditCardAddressFormBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        fragment.validateField(hasFocus, "etCity", binding.tilCity)
    }
}
