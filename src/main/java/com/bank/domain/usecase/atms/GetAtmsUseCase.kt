/*
 * Declares an invokable use case that streams ATM list results for a cash-in flag string.
 */
package com.bank.domain.usecase.atms

import com.bank.domain.model.Result
import com.bank.domain.model.atms.Atms
import kotlinx.coroutines.flow.Flow

interface GetAtmsUseCase {
    operator fun invoke(isCashIn: String): Flow<Result<List<Atms>>>
}
