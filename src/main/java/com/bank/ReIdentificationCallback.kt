/*
 * On take-photo, tells the re-identification view model whether CAMERA permission is already held:
 * granted calls onCameraPermissionGranted, otherwise permissionsLoaded. Back does nothing.
 */
package com.bank

import android.Manifest
import android.content.pm.PackageManager
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.promo.DesignInfo

class ReIdentificationCallback(val activity: ReIdentificationActivity) : InfoAboutMultiselfieFragment.Listener{
    override fun onBack() {
    }

    override fun onTakePhoto(designInfo: DesignInfo): Unit = with(activity) {
        if(checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
            reIdViewModel.onCameraPermissionGranted()
        } else {
            reIdViewModel.permissionsLoaded()
        }
    }
}
