/*
 * Blocks repeat taps by disabling the view and passing the click to the coordinator, if there is
 * one. The view is enabled again 400 ms later.
 */
package com.bank

import android.view.View

class ClickDelayListener2(
    private val fragment: CreditCardLocationFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        v.disable()
        fragment.coordinator?.handleClick()
        v.postDelayed({
            v.enable()
        }, 400)
    }
}
