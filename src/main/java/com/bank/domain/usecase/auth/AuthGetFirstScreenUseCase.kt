/*
 * Declares a use case that is invoked with an optional dLinkOtp to stream an AuthScreen result,
 * plus a suspending app password getter.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import kotlinx.coroutines.flow.Flow

interface AuthGetFirstScreenUseCase {
    operator fun invoke(dLinkOtp: String? = null): Flow<Result<AuthScreen>>
    suspend fun getAppPassword():String?
}
