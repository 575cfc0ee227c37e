/*
 * Runs the view model's send-OTP use case for the phone and stores each result through
 * SendOtpResultCollector, using collectLatest.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import kotlinx.coroutines.flow.collectLatest

class SendOtpCoroutine(
    val viewModel: AuthViewModel,
    val phone: String,
) {
    suspend operator fun invoke() {
        viewModel
            .sendOtpUseCase(phone)
            .collectLatest(SendOtpResultCollector(viewModel))
    }
}
