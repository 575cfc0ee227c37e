/*
 * Contract for fetching one transaction's statement for an account as a flow of Result values.
 */
package com.bank.domain.usecase.statements

import com.bank.domain.model.Result
import com.bank.domain.model.statements.Statement
import kotlinx.coroutines.flow.Flow

interface GetTransactionStatementPdfUseCase {
    fun invoke(
        transactionId: String,
        accountNum: String,
    ): Flow<Result<Statement>>
}
