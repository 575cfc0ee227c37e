/*
 * Checks an entered app password and reports the outcome as a result flow.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.Flow

interface AuthValidatePasswordUseCase {
    operator fun invoke(password: String): Flow<Result<Unit>>
}
