/*
 * Opens the street-type search for the live address on click, re-enabling the view after 400 ms.
 */
package com.bank

import android.view.View

class DebounceClickListener(private val host: AddressFormFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        host.openStreetTypeSearch(isLiveAddress = true)
        view.postDelayed({
            view.enable()
        }, 400L)
    }
}
