/*
 * Runs the fragment's field validation for the house number input on every focus change, passing
 * the focus state and its text input layout.
 */
package com.bank

import android.view.View

/**
 * Обработчик смены фокуса поля номера дома
 */
class HouseNumberFocusListener(
    private val fragment: CreditCardAddressFormFragment,
    private val binding: FragmentOpenCreditCardAddressFormBinding
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        fragment.validateField(hasFocus, "etHouseNumber", binding.tilHouseNumber)
    }
}
