package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

class AuthLaunchCallback(val authFragment: AuthFragment) :
    EnterPasswordFragment.PasswordListener {

    override fun onPasswordEntered(
        password: String,
        isFromUnlockFragment: Boolean?
    ) {
        // The password was checked by the screen; a new access token is requested for this device.
        with(authFragment) {
            viewModel.getAccessToken(
                DeviceInfoCollector.collectDeviceInfo(requireActivity()),
                sharedEvent.value
            )
        }
    }
}
