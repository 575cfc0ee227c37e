/*
 * Handles system back presses by calling the host's back listener: mode 0 casts host to
 * PersonalInfoFragment, any other mode to PdfDocsListCreditCardFragment.
 */
package com.bank

import androidx.activity.OnBackPressedCallback

class BackPressHandler(
    val host: BaseFragment2,
    val mode: Int
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (mode) {
            0 -> (host as PersonalInfoFragment).onBackListener?.onBack()
            else -> (host as PdfDocsListCreditCardFragment).listener?.onBack()
        }
    }
}
