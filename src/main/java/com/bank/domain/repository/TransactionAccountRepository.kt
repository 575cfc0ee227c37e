/*
 * Declares account transaction reads that all return Flows. Two paged loads emit Result-wrapped
 * lists and take a key and lastId. A third query emits bare lists without Result.
 */
package com.bank.domain.repository

import kotlinx.coroutines.flow.Flow
import com.bank.domain.model.Result
import com.bank.domain.model.transaction.TransactionDomainData

interface TransactionAccountRepository {

    suspend fun getTransactionFromAccount(
        id: String,
        isRefresh: Boolean,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        forceRenew: Boolean
    ): Flow<Result<List<TransactionDomainData>>>

    /**
     * The filter fields default to null, so each can be omitted. forceRenew has no default and
     * must always be passed.
     */
    suspend fun getFilteredAccountTransactions(
        id: String,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        category: String? = null,
        searchField: String? = null,
        startDate: String? = null,
        endDate: String? = null,
        forceRenew: Boolean
    ): Flow<Result<List<TransactionDomainData>>>


    /**
     * countTransaction is nullable. This is the only call in this file whose Flow carries no
     * Result wrapper.
     */
    suspend fun getTransactionAccountQueryRoom(id: String, isShowCoins: Boolean, countTransaction: Int?): Flow<List<TransactionDomainData>>
}
