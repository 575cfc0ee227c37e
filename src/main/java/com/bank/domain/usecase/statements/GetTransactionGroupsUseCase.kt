/*
 * Contract for fetching transaction groups, with no arguments, as a flow of Result values.
 */
package com.bank.domain.usecase.statements

import com.bank.domain.model.Result
import com.bank.domain.model.transaction.TransactionGroupDomain
import kotlinx.coroutines.flow.Flow

interface GetTransactionGroupsUseCase {
    fun invoke(): Flow<Result<List<TransactionGroupDomain>>>
}
