/*
 * On click, turns off required location updates and marks the location as available with no value.
 * It then asks the navigator, if one is present, for device info, and re-enables the view after
 * 400 ms.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel

class ClickListener(val owner: LocationInfoFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.disable(v)

        owner.authViewModel.value.authRepository.setRequireLocationUpdates(false)

        owner.authViewModel.value.updateCurrentLocation(AuthViewModel.LocationState.LocationAvailable(null))
        owner.navigator?.requestDeviceInfo()
        v.postDelayed(DelayedViewAction(v), 400L)
    }

    class DelayedViewAction(val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
