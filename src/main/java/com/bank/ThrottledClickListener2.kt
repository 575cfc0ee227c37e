package com.bank

import android.view.View

class ThrottledClickListener2(val addressFormFragment: AddressFormFragment) : View.OnClickListener {

    /**
     * Repeated taps within 400 ms reach a disabled view and do nothing.
     */
    override fun onClick(view: View) {
        // The view stays disabled for a short time to ignore repeated clicks
        ViewUtils.disable(view)
        addressFormFragment.openStreetTypeSearch(false)
        // Re-enables the view after 400 ms.
        view.postDelayed(ClickReenableRunnable(view), 400L)
    }
}
