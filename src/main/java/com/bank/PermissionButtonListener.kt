/*
 * Handles a tap by disabling the view and asking for fine and coarse location permission. The view
 * is re-enabled after a posted delay.
 */
package com.bank

import android.Manifest
import android.view.View

class PermissionButtonListener(val owner: CreditCardLocationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The non-null assertion throws if onClick receives a null view.
        v!!.let {
            ViewUtils.disableForDelay(it)
            owner.permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            it.postDelayed(
                ViewResetRunnable(it),
                200 * 2L
            )
        }
    }

    class ViewResetRunnable(val view: View) : Runnable {
        override fun run() {
            ViewUtils.enableAfterDelay(view)
        }
    }
}
