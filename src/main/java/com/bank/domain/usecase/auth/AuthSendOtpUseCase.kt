/*
 * Contract for submitting an entered code, once for sign-in and once for onboarding, each yielding
 * the next screen.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import kotlinx.coroutines.flow.Flow

interface AuthSendOtpUseCase {

    operator fun invoke(otp: String): Flow<Result<AuthScreen>>

    fun sendOnboardOtp(otp: String): Flow<Result<AuthScreen>>
}
