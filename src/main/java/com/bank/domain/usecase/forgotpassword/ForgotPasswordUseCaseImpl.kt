/*
 * Clears locally stored data as the user backs out of forgot-password steps, running each
 * repository call on the io dispatcher and emitting Success only once every call returns.
 */
package com.bank.domain.usecase.forgotpassword

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ForgotPasswordUseCaseImpl(
    private val settingsRepository: SettingsRepository,
    private val authRepository: AuthRepository,
    private val dispatcher: CoroutineDispatcher
) : ForgotPasswordUseCase {

    override fun invokeBackToOtpScreen(): Flow<ClearPasswordDataState> = flow {
        settingsRepository.clearAllDatabase()
        settingsRepository.deleteAppPassword()
        emit(ClearPasswordDataState.Success)
    }.flowOn(dispatcher.io)

    override fun invokeBackToPhoneScreen(): Flow<ClearPasswordDataState> = flow {
        // Going back to the phone screen also drops the pending OTP and the data cleared on
        // logout, a wider reset than the OTP path.
        authRepository.clearPendingOtp()
        settingsRepository.clearAllDatabase()
        settingsRepository.clearSharedWithLogout()
        emit(ClearPasswordDataState.Success)
    }.flowOn(dispatcher.io)
}
