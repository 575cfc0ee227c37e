/*
 * Debounces the clicked view, opens the owner's city search, then re-enables clicks 400 ms later.
 */
package com.bank

import android.view.View

class ToggleClickListener2(private val owner: AddressFormFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.debounceClick(view)

        owner.openCitySearch(true)

        view.postDelayed(ToggleClickRunnable(view), 400)
    }
}
