/*
 * Handles a tap that opens a QR scanner from the template editor. If camera permission is already
 * granted, it clears the back stack and shows the scanner. Otherwise it asks the fragment to
 * request permission. The tapped view is disabled first and re-enabled 400 ms later by the nested
 * runnable, so quick repeated taps are ignored.
 */
package com.bank

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment

class CameraPermissionClickListener(
    val fragment: EditTemplateFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)

        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            FragmentNavigator.clearStack(fragment.requireActivity())
            FragmentNavigator.replace(
                fragment.requireActivity(),
                QrScannerFragment.newInstance(fragment),
            )
        } else {
            // The user's answer comes back through the fragment's permission-result callback with
            // request code 200, not through this listener.
            fragment.requestPermissions(
                EditTemplateFragment.cameraPermissions,
                200
            )
        }

        // Re-enable the view after a short delay to prevent double taps
        view.postDelayed(DelayedViewRunnable(view), 400)
    }

    class DelayedViewRunnable(val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
