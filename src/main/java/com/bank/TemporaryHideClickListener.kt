package com.bank

import android.view.View

class TemporaryHideClickListener(@JvmField val owner: CreditCardLocationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null view throws here.
        ViewUtils.disable(v!!)
        owner.updateLocationPermission(false)
        // Re-enable the view shortly after the click has been handled
        v.postDelayed({ ViewUtils.enable(v) }, 400L)
    }
}
