/*
 * Contract that maps a map of position details to a flow of results carrying the next screen.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import kotlinx.coroutines.flow.Flow

interface YourPositionUseCase {
    operator fun invoke(yourPositionInfo: Map<String, Any>): Flow<Result<AuthScreen>>
}
