/*
 * Collector that writes each send-OTP result into the view model's authScreenResult value,
 * replacing the previous one.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen

class SendOtpResultCollector(val viewModel: AuthViewModel) : suspend (Result<AuthScreen>) -> Unit {
    override suspend fun invoke(value: Result<AuthScreen>) {
        viewModel.authScreenResult.value = value
    }

}
