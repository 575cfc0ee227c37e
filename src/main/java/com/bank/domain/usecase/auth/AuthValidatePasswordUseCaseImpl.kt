/*
 * Compares an entered password with the app password from AuthRepository on the io dispatcher. The
 * flow emits success on a match or an "Incorrect password" failure otherwise.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.repository.AuthRepository
import com.bank.domain.usecase.onboarding.AuthCreateRepeatPasswordUseCaseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AuthValidatePasswordUseCaseImpl(
    val authRepository: AuthRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : AuthValidatePasswordUseCase {

    override fun invoke(password: String): Flow<Result<Unit>> = flow<Result<Unit>> {
        val lengthValid = AuthCreateRepeatPasswordUseCaseImpl.isLengthValid(password)
        // A password that fails the length rule ends the flow with no emission, so collectors get
        // neither success nor failure.
        if (!lengthValid) return@flow

        val correctPassword = authRepository.getAppPassword()
        if (correctPassword == password) {
            emit(Result.success(Unit))
        } else {
            emit(Result.failure(Result.Error("Incorrect password"), null))
        }
    }.flowOn(coroutineDispatcher.io)
}
