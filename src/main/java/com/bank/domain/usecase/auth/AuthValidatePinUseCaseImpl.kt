/*
 * Runs PIN login and access-token refresh as cold flows on the IO dispatcher. Validation fetches
 * the server RSA key for the card, encrypts the PIN with it, and sends it with device info. It
 * checks the returned tokens before emitting the screen. Token refresh combines a challenge/self
 * token pair with the stored refresh token and saves the derived access token. Each flow emits
 * loading first, then at most one success or failure.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.common.generateAccessToken
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.RsaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class AuthValidatePinUseCaseImpl(
    private val authRepository: AuthRepository,
    private val rsaRepository: RsaRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : AuthValidatePinUseCase {

    override fun invoke(
        pin: String,
        cardId: String,
        deviceInfo: DeviceInfoDomain,
    ): Flow<Result<AuthScreen>> = flow {
        // Loading goes out before any network call; if the key result is neither SUCCESS nor
        // ERROR, nothing else is emitted.
        emit(Result.loading(data = null))
        val getServerPublicKeyResult = authRepository.getServerPublicKey(cardId)
        if (getServerPublicKeyResult.status == Result.Status.SUCCESS) {
            val requireGetServerPublicKeyResult = getServerPublicKeyResult.data!!
            // A missing exponent or modulus is passed as an empty string; any encryption exception
            // becomes a failure and return@flow ends the flow, so validatePin runs only after
            // encryption succeeds.
            val encPin = try {
                rsaRepository.encrypt(
                    pin,
                    requireGetServerPublicKeyResult.exponent
                        ?: "",
                    requireGetServerPublicKeyResult.modulus ?: ""
                )
            } catch (e: Exception) {
                emit(Result.failure(Result.Error(e.message.toString()), null))
                return@flow
            }

            val validatePinResult = authRepository.validatePin(
                encPin,
                cardId,
                deviceInfo,
            )
            if (validatePinResult.status == Result.Status.SUCCESS) {
                val requireValidatePinResult = validatePinResult.data!!
                // Success needs a non-empty refresh token and a non-null challenge token, which
                // may itself be empty; only the screen is emitted, not the tokens.
                if (requireValidatePinResult.refreshToken == null
                    || requireValidatePinResult.refreshToken.isEmpty()
                    || requireValidatePinResult.challengeToken == null
                ) {
                    emit(
                        Result.failure(
                            Result.Error("Access token or refreshToken is null"),
                            null
                        ),
                    )
                } else {
                    emit(
                        Result.success(
                            data = requireValidatePinResult.screen,
                        ),
                    )
                }
            }
            // A separate check rather than else: a validation result with any other status emits
            // nothing after loading.
            if (validatePinResult.status == Result.Status.ERROR) {
                val requireValidatePinResultError = validatePinResult.error!!
                emit(
                    Result.failure(
                        requireValidatePinResultError,
                        null
                    )
                )
            }
        }
        // Key-fetch errors are passed through unchanged, with null data.
        if (getServerPublicKeyResult.status == Result.Status.ERROR) {
            emit(Result.failure(getServerPublicKeyResult.error!!, null))
        }
    }.flowOn(coroutineDispatcher.io)



    override suspend fun deletePhone() {
        // Clears the stored phone by saving an empty string through the repository.
        authRepository.saveUserPhone("")
    }

    override fun getAccessToken(deviceInfo: DeviceInfoDomain): Flow<Result<Unit>> = flow {
        emit(Result.loading(data = null))
        val tokenResult = authRepository.getAccessTokenRequest(
            deviceInfoDomain = deviceInfo,
        )
        if (tokenResult.status == Result.Status.SUCCESS) {
            // The data pair is read as (challenge token, self token); both must be non-empty,
            // otherwise a generic failure is emitted.
            if (tokenResult.data!!.first.isNotEmpty() && tokenResult.data.second.isNotEmpty()) {
                val refreshToken = authRepository.getRefreshToken()
                // A missing stored refresh token becomes an empty string. The new token is saved
                // before success is emitted, so collectors that see success can already read it.
                val accessToken = generateAccessToken(
                    challengeToken = tokenResult.data.first,
                    selfToken = tokenResult.data.second,
                    refreshToken = refreshToken.orEmpty(),
                )
                authRepository.setAccessToken(accessToken)
                emit(Result.success(data = Unit))
            } else {
                emit(Result.failure(error = Result.Error("Error get access token"), data = null))
            }

        }
        // Request errors pass through unchanged; other statuses emit nothing after loading.
        if (tokenResult.status == Result.Status.ERROR) {
            emit(Result.failure(error = tokenResult.error!!, data = null))
        }
    }.flowOn(coroutineDispatcher.io)


} // AuthValidatePinUseCaseImpl
