/*
 * Declares the contract for submitting an email and receiving the next auth screen as a flow of
 * results.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import kotlinx.coroutines.flow.Flow

interface AuthSendEmailUseCase {
    operator fun invoke(email: String): Flow<Result<AuthScreen>>
}
