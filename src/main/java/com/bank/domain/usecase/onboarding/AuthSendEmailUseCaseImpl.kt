/*
 * Submits an email through the auth repository on the io dispatcher. It reports the outcome as a
 * flow: loading first, then either success carrying the next screen or failure carrying the
 * repository's error.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AuthSendEmailUseCaseImpl(
    private val authRepository: AuthRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : AuthSendEmailUseCase {
    override fun invoke(email: String): Flow<Result<AuthScreen>> = flow {
        emit(Result.loading(null))
        val response = authRepository.sendEmail(email)

        if (response.status == Result.Status.SUCCESS) {
            emit(Result.success(response.data!!.screen))
        }
        // The two checks are separate ifs, so a status matching neither leaves only the loading
        // emission.
        if (response.status == Result.Status.ERROR) {
            emit(Result.failure(response.error!!, null))
        }
    }.flowOn(coroutineDispatcher.io)
}
