package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel

/**
 * Hands the pending OTP straight to the repository with no checks of its own.
 */
suspend fun AuthViewModel.setPendingOtpCoroutine(
    phoneNumber: String,
    otpCode: String,
    sessionId: String,
    deviceId: String
) {
    authRepository.setPendingOtp(phoneNumber, otpCode, sessionId, deviceId)
}
