/*
 * Sends a need-to-call request on the io dispatcher and streams loading, then the screen or the
 * error. On success it clears the local database and the shared data tied to logout before
 * emitting, so collectors see success only after local state has been wiped.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AuthSendNeedToCallUseCaseImpl(
    private val authRepository: AuthRepository,
    private val settingsRepository: SettingsRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : AuthSendNeedToCallUseCase {
    override fun invoke(): Flow<Result<AuthScreen>> = flow {
        emit(Result.loading(null))
        val response = authRepository.sendNeedToCall()

        if (response.status == Result.Status.SUCCESS) {
            val data = response.data!!
            // Clearing happens only on success. An error response leaves local data untouched.
            settingsRepository.clearAllDatabase()
            settingsRepository.clearSharedWithLogout()
            emit(
                Result.success(data.screen)
            )
        }
        if (response.status == Result.Status.ERROR) {
            emit(Result.failure(response.error!!, null))
        }
    }.flowOn(coroutineDispatcher.io)
}
