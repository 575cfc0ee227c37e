/*
 * Sends the chosen card to the repository and reports progress as a flow: a loading value first,
 * then either the screen from the response or a failure with its error.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthCard
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AuthSelectCardUseCaseImpl(
    private val authRepository: AuthRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : AuthSelectCardUseCase {

    override fun invoke(card: AuthCard): Flow<Result<AuthScreen>> = flow {
        emit(Result.loading(null))

        val authResult = authRepository.selectCard(card)
        // Any status other than success or error ends the flow after the loading value alone.
        if (authResult.status == Result.Status.SUCCESS) emit(Result.success(authResult.data!!.screen))
        if (authResult.status == Result.Status.ERROR) emit(Result.failure(authResult.error!!, null))
    }.flowOn(coroutineDispatcher.io)
}
