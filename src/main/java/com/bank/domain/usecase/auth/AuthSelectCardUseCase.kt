/*
 * Contract for turning a chosen card into a flow of results that ends with the next auth screen.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthCard
import com.bank.domain.model.auth.AuthScreen
import kotlinx.coroutines.flow.Flow

interface AuthSelectCardUseCase {
    operator fun invoke(card: AuthCard): Flow<Result<AuthScreen>>
}
