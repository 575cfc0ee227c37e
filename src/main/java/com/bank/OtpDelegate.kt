package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import kotlinx.coroutines.launch

class OtpDelegate(@JvmField val value: Any?) {

    fun submitOtp(otp: String) {
        (value as AuthFragment).viewModel.verifyOtp(otp)
    }

    /** Asks for a new code, as the auth OTP screen's resend does (ResendOtpCoroutine). */
    fun resendOtp() {
        val viewModel = (value as AuthFragment).viewModel
        viewModel.viewModelScope.launch { ResendOtpCoroutine(viewModel).resendOtp() }
    }
}
