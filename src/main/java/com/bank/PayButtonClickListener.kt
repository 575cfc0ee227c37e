/*
 * Confirms a utility payment on tap: it disables the view, hides the keyboard, puts the pay button
 * into its disabled look and then asks the view model to confirm.
 */
package com.bank

import android.view.View

class PayButtonClickListener(private val fragment: UtilityPayFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        v.disable()
        hideKeyboard(fragment.requireActivity())
        with(fragment) {
            applyButtonState(false, binding.btnPay, null, BankUtils.parseColorOrNull(design?.buttonColor))
            viewModel.confirmPayment()
        }
        // Re-enable the view once the click has been handled
        v.postDelayed({ v.allowClick() }, 400)
    }
}
