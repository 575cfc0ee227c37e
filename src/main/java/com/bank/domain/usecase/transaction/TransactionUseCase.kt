/*
 * Declares transaction queries for accounts and cards. Paged and filtered fetches emit
 * Result-wrapped lists, a detail lookup emits a Result, and the QueryRoom and phone-matching calls
 * emit bare lists.
 */
package com.bank.domain.usecase.transaction

import com.bank.domain.model.Result
import com.bank.domain.model.transaction.TransactionDetail
import com.bank.domain.model.transaction.TransactionDomainData
import kotlinx.coroutines.flow.Flow

interface TransactionUseCase {
    /**
     * The account and card variants of each fetch take identical parameter lists, so a change to
     * one signature must be mirrored in the other and in every implementation.
     */
    fun getTransactionFromAccount(
        id: String,
        isRefresh: Boolean,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        forceRenew: Boolean
    ): Flow<Result<List<TransactionDomainData>>>

    fun getTransactionFromCard(
        id: String,
        isRefresh: Boolean,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        forceRenew: Boolean
    ): Flow<Result<List<TransactionDomainData>>>

    /**
     * Unlike the unfiltered fetches, the filtered ones take no isRefresh flag, and every filter
     * argument is nullable.
     */
    fun getFilteredAccountTransactions(
        id: String,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        category: String?,
        searchField: String?,
        startDate: String?,
        endDate: String?,
        forceRenew: Boolean
    ): Flow<Result<List<TransactionDomainData>>>

    fun getFilteredCardTransactions(
        id: String,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        category: String?,
        searchField: String?,
        startDate: String?,
        endDate: String?,
        forceRenew: Boolean
    ): Flow<Result<List<TransactionDomainData>>>

    /**
     * Overrides inherit these defaults and Kotlin forbids them from declaring their own, so
     * callers may omit operID and transactionID whatever the implementation.
     */
    fun getTransactionDetails(
        plasticId: String?,
        accountNum: String?,
        operID: String? = null,
        transactionID: String? = null
    ): Flow<Result<TransactionDetail>>

    /**
     * Returns a plain list rather than a Result, so this flow carries no loading or error state.
     * countTransaction defaults to null.
     */
    fun getTransactionAccountQueryRoom(
        id: String,
        isShowCoins: Boolean,
        countTransaction: Int? = null
    ): Flow<List<TransactionDomainData>>

    /**
     * Takes a list the caller has already fetched and emits a list of the same element type.
     */
    fun getMatchedWithPhones(
        transactions: List<TransactionDomainData>
    ): Flow<List<TransactionDomainData>>

    fun getTransactionCardQueryRoom(
        id: String,
        isShowCoins: Boolean,
        countTransaction: Int? = null
    ): Flow<List<TransactionDomainData>>
}
