/*
 * Declares the contract for confirming a repeated password, returning its outcome as a flow.
 */
package com.bank.domain.usecase.onboarding

import kotlinx.coroutines.flow.Flow

interface AuthCreateRepeatPasswordUseCase {

    operator fun invoke(
        previousPassword: String,
        password: String
    ): Flow<RepeatPasswordState>
}
