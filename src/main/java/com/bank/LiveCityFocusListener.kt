/*
 * Passes focus changes of a city input to the owning address form fragment so it validates that
 * field under the key etLiveCity against its text input layout.
 */
package com.bank

import android.view.View

class LiveCityFocusListener(
    private val binding: AddressFormBinding,
    private val fragment: AddressFormFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        fragment.validateField(
            hasFocus,
            "etLiveCity",
            binding.tilLiveCity
        )
    }
}
