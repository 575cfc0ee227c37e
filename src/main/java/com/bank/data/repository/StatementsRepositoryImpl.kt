/*
 * Fetches statement PDFs and transaction groups from the network API as domain Results. Each
 * method calls one NetworkApi endpoint, converts its response with mapToDomainModel, and runs that
 * inside callApi with the shared CloudErrorMapper, so every method returns whatever Result callApi
 * produces.
 */
package com.bank.data.repository

import com.bank.data.network.mapper.callApi
import com.bank.domain.model.Result
import com.bank.domain.model.statements.Statement
import com.bank.domain.model.transaction.TransactionGroupDomain
import com.bank.domain.repository.StatementsRepository

class StatementsRepositoryImpl(
    private val networkApi: com.bank.data.network.NetworkApi,
    private val mapper: com.bank.data.network.mapper.CloudErrorMapper
) : StatementsRepository {

    override suspend fun getStatementsPdf(
        accountNum: String,
        beginDate: String,
        endDate: String
    ): Result<Statement> =
        callApi(mapper) {
            // Account number and both dates pass through unchanged and in this order, with no date
            // checks here.
            networkApi.getStatementPdf(accountNum, beginDate, endDate).mapToDomainModel()
        }

    override suspend fun getTransactionStatementsPdf(
        transactionId: String,
        accountNum: String
    ): Result<Statement> =
        callApi(mapper) {
            networkApi.getTransactionStatementPdf(transactionId, accountNum).mapToDomainModel()
        }


    override suspend fun getTransactionGroups(): Result<List<TransactionGroupDomain>> =
        callApi(mapper) {
            networkApi.getStatementsGroups().mapToDomainModel()
        }
}
