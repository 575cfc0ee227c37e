/*
 * Forwards each focus change to the fragment's validateField with the focus flag, the field key
 * and its input layout.
 */
package com.bank

import android.view.View

class CorpNumberFocusListener(
    private val binding: AddressFormBinding,
    private val fragment: AddressFormFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        fragment.validateField(
            hasFocus,
            "etLiveCorpNumber",
            binding.tilLiveCorpNumber
        )
    }
}
