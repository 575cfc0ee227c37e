/*
 * Declares statement retrieval: an account PDF over a begin and end date, a PDF for one
 * transaction, and the list of transaction groups, each wrapped in Result.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.statements.Statement
import com.bank.domain.model.transaction.TransactionGroupDomain

interface StatementsRepository {

    /**
     * Dates are plain strings, so the type does not fix their format.
     */
    suspend fun getStatementsPdf(accountNum: String, beginDate: String, endDate: String): Result<Statement>

    suspend fun getTransactionStatementsPdf(transactionId: String, accountNum: String): Result<Statement>

    suspend fun getTransactionGroups(): Result<List<TransactionGroupDomain>>

}
