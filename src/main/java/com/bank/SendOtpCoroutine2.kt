/*
 * Confirms a payment with the given OTP, publishing each emitted result to confirmResult.
 */
package com.bank

suspend fun SendOtpCoroutine2(viewModel: ConfirmPaymentViewModel2, otp: String) {
    viewModel.confirmPaymentUseCase.confirmOtp(otp).collect {
        viewModel.confirmResult.value = it
    }
}
