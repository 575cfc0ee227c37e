/*
 * Declares the card transaction data contract: a one-shot lookup of a single transaction's detail,
 * flows of result-wrapped transaction lists for plain and filtered history, a flow of unwrapped
 * lists for the Room query, and a pass that matches transactions with phones. Every call suspends,
 * so callers need a coroutine.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.transaction.TransactionDetail
import com.bank.domain.model.transaction.TransactionDomainData
import kotlinx.coroutines.flow.Flow

interface TransactionCardRepository {
    suspend fun getTransactionDetail(
        plasticId: String?,
        accountNum: String?,
        operID: String?,
        transactionID: String?
    ): Result<TransactionDetail>

    suspend fun getTransactionFromCard(
        id: String,
        isRefresh: Boolean,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        forceRenew: Boolean
    ): Flow<com.bank.domain.model.Result<List<TransactionDomainData>>>

    /**
     * The filter parameters default to null, so callers can set only the ones they need. Because
     * forceRenew has no default and follows them, callers must pass it by name or give every
     * argument in order.
     */
    suspend fun getFilteredCardTransactions(
        id: String,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        category: String? = null,
        searchField: String? = null,
        startDate: String? = null,
        endDate: String? = null,
        forceRenew: Boolean
    ): Flow<com.bank.domain.model.Result<List<TransactionDomainData>>>

    /**
     * Unlike the other list calls, this flow holds plain lists with no Result wrapper, so it
     * carries no loading or error state. countTransaction defaults to null.
     */
    suspend fun getTransactionCardQueryRoom(
        id: String,
        isShowCoins: Boolean,
        countTransaction: Int? = null
    ): Flow<List<TransactionDomainData>>

    suspend fun getMatchedWithPhones(transactions: List<TransactionDomainData>): Flow<List<TransactionDomainData>>

}
