/*
 * Passes pending OTP screen details to the auth repository from a suspending call.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel

suspend fun AuthViewModel.setPendingOtpCoroutine(
    image: String?,
    title: String?,
    description: String?,
    otpType: String?
) {
    authRepository.setPendingOtp(image, title, description, otpType)
}
