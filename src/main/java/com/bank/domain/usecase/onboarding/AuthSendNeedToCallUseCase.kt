/*
 * Declares the contract for requesting a call, yielding the next auth screen as results.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import kotlinx.coroutines.flow.Flow

interface AuthSendNeedToCallUseCase {
    operator fun invoke(): Flow<Result<AuthScreen>>
}
