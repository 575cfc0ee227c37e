/*
 * Debounces taps that open the city search: the click calls ViewUtils.disable on the view, opens
 * the search, then re-enables the view 400 ms later.
 */
package com.bank

import android.view.View

class DebouncedClickListener7(val fragment: AddressFormFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)
        fragment.openCitySearch(false)
        view.postDelayed(ReEnableRunnable(view), 400)
    }

    class ReEnableRunnable(private val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
