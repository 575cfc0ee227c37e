/*
 * Confirms a repeated password on the io dispatcher. A password whose digit count equals
 * countOfPasswordSymbols and that matches the earlier entry is saved through the auth repository,
 * and then Success is emitted. A mismatch emits PasswordsNotMatch and saves nothing.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AuthCreateRepeatPasswordUseCaseImpl(
    private val authRepository: AuthRepository,
    private val dispatcher: CoroutineDispatcher
) : AuthCreateRepeatPasswordUseCase {

    companion object {
        // Only digit characters count towards the password length
        fun isLengthValid(password: String): Boolean =
            password.filter { it.isDigit() }.length == countOfPasswordSymbols
    }

    override operator fun invoke(
        previousPassword: String,
        password: String
    ): Flow<RepeatPasswordState> {
        return flow {
            // A wrong digit count ends the flow with no emission, so collectors get neither state.
            if (!isLengthValid(password)) return@flow
            if (previousPassword != password) {
                emit(RepeatPasswordState.PasswordsNotMatch)
                return@flow
            }

            // Success is emitted only after the save call returns. If the save throws, the flow
            // fails instead.
            authRepository.saveAppPassword(password)
            emit(RepeatPasswordState.Success)

        }.flowOn(dispatcher.io)
    }
}
