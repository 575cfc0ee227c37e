/*
 * On cancel it collects device info from the auth fragment's activity and attaches the view
 * model's last location. When no location is known it uses an empty LocationInfoDomain. It then
 * passes the info to the view model and turns off location update requests.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.auth.LocationInfoDomain

class LocationReadyListener(private val authFragment: AuthFragment) : CreatePasswordFragment2.CreatePasswordListener {

    override fun onCancel() {
        val deviceInfo = DeviceInfoProvider.collectDeviceInfo(authFragment.requireActivity())
        deviceInfo.updateLocation(
            authFragment.viewModel.locationInfo ?: LocationInfoDomain()
        )
        authFragment.viewModel.onLocationReady(deviceInfo = deviceInfo)
        // This runs after onLocationReady, so the flag is cleared only after the device info has
        // been passed on.
        authFragment.viewModel.authRepository.setRequireLocationUpdates(false)
    }

    override fun onSuccess() {

    }
}
