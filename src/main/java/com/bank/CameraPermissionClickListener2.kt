/*
 * Opens the QR scanner from the IBAN pay-info fragment when camera permission is already granted,
 * and requests that permission otherwise. The clicked view is disabled at once and re-enabled 400
 * ms later by a posted runnable, so repeated taps in that window are ignored.
 */
package com.bank

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat

class CameraPermissionClickListener2(
    val fragment: PutIbanPayInfoFragment
) : View.OnClickListener {
    override fun onClick(it: View) {
        it.disable()
        if (
            ContextCompat.checkSelfPermission(
                fragment.requireContext(), Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            FragmentNavigator.hideKeyboard(fragment.requireActivity())
            FragmentNavigator.replaceFragment(
                fragment.requireActivity(),
                QrScannerFragment.newInstance(fragment)
            )
        } else {
            // The scanner is not opened on this path; request code 200 comes back to the
            // fragment's permission result callback.
            fragment.requestPermissions(
                PutIbanPayInfoFragment.CAMERA_PERMISSIONS,
                200
            )
        }
        it.postDelayed(ViewClickEnableRunnable(it), 400)
    }

    class ViewClickEnableRunnable(val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
