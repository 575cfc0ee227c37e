/*
 * Contract for fetching an account's statement between two dates as a flow of Result values.
 */
package com.bank.domain.usecase.statements

import com.bank.domain.model.Result
import com.bank.domain.model.statements.Statement
import kotlinx.coroutines.flow.Flow

interface GetStatementPdfUseCase {
    fun invoke(
        accountNum: String,
        beginDate: String,
        endDate: String,
    ): Flow<Result<Statement>>
}
