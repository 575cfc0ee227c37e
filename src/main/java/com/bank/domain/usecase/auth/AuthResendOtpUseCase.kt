/*
 * Contract for resending a code: invoke yields the next auth screen, and resendOnboardOtp only
 * reports success.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import kotlinx.coroutines.flow.Flow

interface AuthResendOtpUseCase {
    operator fun invoke(): Flow<Result<AuthScreen>>

    fun resendOnboardOtp(): Flow<Result<Unit>>

}
