/*
 * Checks the street-type field whenever its focus changes.
 */
package com.bank

import android.view.View

class StreetTypeFocusListener(
    private val binding: AddressFormBinding,
    private val owner: AddressFormFragment
) : View.OnFocusChangeListener {
    /**
     * The view argument is ignored; the fixed field key and tilStreetType are passed with the
     * focus state to the owner's validateField.
     */
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean,
    ) = owner.validateField(hasFocus, "etStreetType", binding.tilStreetType)
}
