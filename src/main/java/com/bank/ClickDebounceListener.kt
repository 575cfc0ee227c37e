package com.bank

import android.view.View

class ClickDebounceListener(private val fragment: LocationPermissionFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // The view stays disabled until the delayed runnable runs.
        v.disable()

        // If the host is null, nothing is saved, but the view is still disabled and re-enabled.
        fragment.cashCreditHost?.saveCashback(false)

        // Re-enable the view after a short delay to block repeated taps
        v.postDelayed(ViewEnableRunnable(v), 400L)
    }
}
