/*
 * Requests fine and coarse location permission through the fragment's launcher, disabling the
 * clicked view via ViewUtils and re-enabling it after 400 ms so quick repeat taps are held off.
 */
package com.bank

import android.Manifest
import android.view.View

class LocationPermissionClickListener(private val fragment: LocationPermissionFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.disableView(v)

        fragment.permissionsLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )

        val delayRunnable = Runnable { ViewUtils.enableView(v) }
        val clickDelay: Long = 400

        v.postDelayed(delayRunnable, clickDelay)
    }
}
