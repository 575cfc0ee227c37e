package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

class OtpDelegate(@JvmField val value: Any?) {

    fun submitOtp(otp: String) {
        (value as AuthFragment).viewModel.verifyOtp(otp)
    }
}
