package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

class AuthLaunchCallback(val authFragment: AuthFragment) :
    EnterPasswordFragment.PasswordListener {

    override fun onPasswordEntered(
        password: String,
        isFromUnlockFragment: Boolean?
    ) {
        // The device info is sent even though the entered password and unlock flag are not used.
        with(authFragment) {
            viewModel.sendDeviceInfo(
                DeviceInfoCollector.collectDeviceInfo(requireActivity()),
                sharedEvent.value
            )
        }
    }
}
