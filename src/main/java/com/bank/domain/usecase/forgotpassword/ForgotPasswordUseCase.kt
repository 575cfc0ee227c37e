/*
 * Contract for two password-data reset flows, each emitting a ClearPasswordDataState.
 */
package com.bank.domain.usecase.forgotpassword

import kotlinx.coroutines.flow.Flow

interface ForgotPasswordUseCase {
    fun invokeBackToOtpScreen(): Flow<ClearPasswordDataState>
    fun invokeBackToPhoneScreen(): Flow<ClearPasswordDataState>
}
