/*
 * Logs a profile out through two flows that run on the IO dispatcher and emit loading, then a
 * success or failure result. invoke asks the settings repository to log out and emits the returned
 * profile. logout first checks the session. A valid session goes straight to invoke. An invalid
 * one builds a new access token, stores it and signs in before delegating to invoke. Any status
 * other than SUCCESS or ERROR emits nothing after loading.
 */
package com.bank.domain.usecase.profile

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.common.generateAccessToken
import com.bank.domain.model.Result
import com.bank.domain.model.Result.Companion.failure
import com.bank.domain.model.Result.Companion.loading
import com.bank.domain.model.Result.Companion.success
import com.bank.domain.model.Result.Status.ERROR
import com.bank.domain.model.Result.Status.SUCCESS
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.profile.LogoutProfile
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.ProfileRepository
import com.bank.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LogoutProfileUseCaseImpl(
    private val settingsRepository: SettingsRepository,
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val dispatcher: CoroutineDispatcher
) : LogoutProfileUseCase {

    override operator fun invoke(): Flow<Result<LogoutProfile>> = flow {
        emit(loading())
        val response = settingsRepository.logoutProfile()
        if (response.status == SUCCESS) {
            val profile = response.data!!
            // Settings are cleared before success is emitted, so collectors receive the profile
            // only after the wipe has finished.
            settingsRepository.clearAll()
            emit(success(profile))
        }
        if (response.status == ERROR) {
            emit(failure(response.error!!, null))
        }
    }.flowOn(dispatcher.io)

    override suspend fun logout(
        deviceInfoDomain: DeviceInfoDomain
    ): Flow<Result<LogoutProfile>> = flow {
        emit(loading())
        val response = profileRepository.getSession()
        if (response.status == SUCCESS) {
            response.data!!
            // Forwards every emission of invoke into this flow, including its own loading, so
            // collectors of logout see loading twice.
            invoke().collect(this)
        }
        if (response.status == ERROR) {
            response.error!!
            // Session is not valid: rebuild the access token and sign in again before logging out
            val result = authRepository.getAccessTokenRequest(deviceInfoDomain)
            if (result.status == SUCCESS) {
                // The first component of the token request data becomes challengeToken and the
                // second becomes selfToken.
                val (publicExponent, publicKeyModulus) = result.data!!
                val refreshToken = authRepository.getRefreshToken()
                val accessToken = generateAccessToken(
                    challengeToken = publicExponent,
                    selfToken = publicKeyModulus,
                    refreshToken = refreshToken.orEmpty()
                )
                authRepository.setAccessToken(accessToken)
                val signIn = authRepository.signIn()
                if (signIn.status == SUCCESS) {
                    signIn.data!!
                    invoke().collect(this)
                }
                if (signIn.status == ERROR) {
                    // A failed sign-in ends the flow without calling invoke, so settings are not
                    // cleared.
                    emit(failure(error = signIn.error!!))
                }
            }
            if (result.status == ERROR) {
                emit(failure(error = result.error!!))
            }
        }
    }.flowOn(dispatcher.io)
}
