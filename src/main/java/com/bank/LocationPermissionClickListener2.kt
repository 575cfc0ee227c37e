/*
 * On click, asks for fine and coarse location together through the fragment's permissionsLauncher,
 * keeping the view disabled for 400 ms to ignore repeat taps.
 */
package com.bank

import android.Manifest
import android.view.View

class LocationPermissionClickListener2(private val fragment: LocationPermissionFragment): View.OnClickListener {

    private class ClickRunnable(private val view: View): Runnable{
        override fun run() {
            view.enable()
        }
    }
    override fun onClick(view: View) {
        view.disable()
        fragment.permissionsLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
        view.postDelayed(ClickRunnable(view), 400)
    }
}
