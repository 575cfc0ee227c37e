/*
 * Links the auth screen with the location screen through the auth view model. requestDeviceInfo
 * collects device info from the host fragment's activity, attaches the view model's last location,
 * and hands the result to onLocationReady. refreshInfo only calls rollBack on the same view model.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment
import com.bank.domain.model.auth.LocationInfoDomain

class ActionListener(
    val owner: BaseContainerFragment,
    val host: Any
) {
    /**
     * Requires owner to be an AuthFragment and host a LocationInfoFragment, otherwise the casts throw
     * ClassCastException.
     */
    fun requestDeviceInfo() {
        AuthFragment.also { auth ->
            with(owner as AuthFragment) {
                viewModel.onLocationReady(
                    deviceInfo =
                        DeviceInfoProvider.collectDeviceInfo(context = (host as LocationInfoFragment).requireActivity())
                            .apply {
                                // Uses a default LocationInfoDomain when the view model has no
                                // location, so device info is still delivered without one.
                                updateLocation(
                                    locationData = viewModel.locationInfo ?: LocationInfoDomain(),
                                )
                            },
                )
            }
        }
    }

    fun refreshInfo() {
        AuthFragment.also { parentFragment ->
            with(owner as AuthFragment) {
                viewModel.rollBack()
            }
        }
    }
}
