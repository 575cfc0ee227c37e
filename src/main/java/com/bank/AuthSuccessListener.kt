/*
 * When password creation succeeds, asks the auth fragment's view model to check auth with freshly
 * collected device info; cancelling does nothing.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

class AuthSuccessListener(private val fragment: AuthFragment) : CreatePasswordFragment2.CreatePasswordListener {
    override fun onSuccess() {
        fragment.viewModel.checkAuth(DeviceInfoCollector.collectDeviceInfo(fragment.requireActivity()))
    }

    override fun onCancel() {
        //Nothing to do
    }
}
