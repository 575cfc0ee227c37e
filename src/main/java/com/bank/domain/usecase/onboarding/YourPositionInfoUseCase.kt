/*
 * Contract that submits position details as a key-value map and streams back the next onboarding
 * screen.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import kotlinx.coroutines.flow.Flow

interface YourPositionInfoUseCase {
    operator fun invoke(yourPositionInfoMap: Map<String, Any>): Flow<Result<AuthScreen>>
}
