/*
 * On each focus change, passes hasFocus, the key "etCorpNumber" and binding.tilCorpNumber to the
 * fragment's validateField.
 */
package com.bank

import android.view.View

class CorpNumberFocusListener2(
    val fragment: CreditCardAddressFormFragment,
    val binding: FragmentOpenCreditCardAddressFormBinding,
) : android.view.View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val til = binding.tilCorpNumber
        fragment.validateField(hasFocus,"etCorpNumber",til)
    }
}
