/*
 * Returns a cold flow that runs only when collected. It saves an optional refresh token and reads
 * back the stored one. It then derives an access token from that token plus the challenge and self
 * tokens, saves the result and emits it, or emits a failure when any input is missing.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SelectAuthDocUseCaseImpl constructor(
    private val authRepository: AuthRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    fun generateAccessToken(refreshToken: String?,
        challengeToken: String?,
        selfToken: String?): Flow<Result<String>> {
        return flow {
            // A null refresh token leaves the stored one in place, so a token saved earlier can
            // still be used.
            refreshToken?.let { authRepository.saveRefreshToken(refreshToken) }
            val token = authRepository.getRefreshToken()
            if (token.isNotEmpty() && challengeToken!=null && selfToken != null) {
                // Qualified so the top-level helper is used rather than this member
                val generatedAccessToken = com.bank.domain.common.generateAccessToken(challengeToken, selfToken, token)
                // The access token is stored before it is emitted.
                authRepository.setAccessToken(generatedAccessToken)
                emit(Result.success(generatedAccessToken))
            }
            else{
                emit(Result.failure(Result.Error("Access token or refreshToken is null"), null))
            }
        }
    }

}
