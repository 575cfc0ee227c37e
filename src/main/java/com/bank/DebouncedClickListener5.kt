package com.bank

import android.view.View

/** Disables the clicked view while handling the click and re-enables it after a short delay. */
class DebouncedClickListener5(
    private val owner: CreditCardAddressFormFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The view stays disabled for 400 ms after the click, so taps within that window are
        // ignored.
        view.disable()
        owner.showSupportDialog()
        view.postDelayed({
            view.enable()
        }, 400L)
    }
}
