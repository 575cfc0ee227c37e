/*
 * Declares a flow-returning call that sets or clears an account's blocked status.
 */
package com.bank.domain.usecase.account

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.Flow

interface BlockAccountUseCase {

    fun blockAccount(accountID: String, setBlocked: Boolean): Flow<Result<Unit>>
}
