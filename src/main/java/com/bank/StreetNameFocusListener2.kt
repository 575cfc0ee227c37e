/*
 * Each focus change, whether gained or lost, runs the fragment's validation for the etStreetName
 * key and its tilStreetName layout.
 */
package com.bank

import android.view.View

class StreetNameFocusListener2(
    private val viewModel: CreditCardAddressFormFragment,
    private val binding: FragmentOpenCreditCardAddressFormBinding
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        viewModel.validateField(hasFocus, "etStreetName", binding.tilStreetName)
    }
}
