/*
 * Exposes card and account transaction queries as Flows by forwarding each call to the matching
 * repository and re-emitting what it yields. Every flow is moved onto dispatcher.io with flowOn,
 * so repository work runs there while the caller collects on its own context. Most methods pass
 * their arguments through unchanged and emit the repository's items one for one. Only the detail
 * lookup builds its own sequence of Result states. Nothing is kept between calls beyond the three
 * constructor dependencies.
 */
package com.bank.domain.usecase.transaction

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.transaction.TransactionDetail
import com.bank.domain.model.transaction.TransactionDomainData
import com.bank.domain.repository.TransactionAccountRepository
import com.bank.domain.repository.TransactionCardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TransactionUseCaseImpl(
    private val transactionCardRepository: TransactionCardRepository,
    private val transactionAccountRepository: TransactionAccountRepository,
    private val dispatcher: CoroutineDispatcher,
) : TransactionUseCase {

    override fun getFilteredCardTransactions(
        id: String,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        category: String?,
        searchField: String?,
        startDate: String?,
        endDate: String?,
        forceRenew: Boolean,
    ): Flow<Result<List<TransactionDomainData>>> = flow {
        // The repository flow is collected inside this builder rather than returned directly, so
        // the flowOn below governs where that collection runs; every Result is forwarded unchanged
        // and in order.
        transactionCardRepository.getFilteredCardTransactions(
            id, isShowCoins, key, lastId, category, searchField, startDate, endDate, forceRenew,
        ).collect { emit(it) }
    }
        .flowOn(dispatcher.io)

    override fun getMatchedWithPhones(
        transactions: List<TransactionDomainData>,
    ): Flow<List<TransactionDomainData>> = flow {
        // The card repository's matched list is forwarded as is; this layer does no matching of
        // its own.
        transactionCardRepository.getMatchedWithPhones(transactions).collect { emit(it) }
    }
        .flowOn(dispatcher.io)

    override fun getTransactionDetails(
        plasticId: String?,
        accountNum: String?,
        operID: String?,
        transactionID: String?,
    ): Flow<Result<TransactionDetail>> = flow {
        // Loading is emitted before the lookup so a collector sees a pending state first;
        // getTransactionDetail returns one Result rather than a flow.
        emit(Result.loading())
        val result = transactionCardRepository.getTransactionDetail(
            plasticId,
            accountNum,
            operID,
            transactionID,
        )
        // Only SUCCESS and ERROR lead to a second emission, so any other status ends the flow
        // after the loading item; a SUCCESS with null data throws NullPointerException inside the
        // flow.
        if (result.status == Result.Status.SUCCESS) {
            emit(Result.success(result.data!!))
        }
        if (result.status == Result.Status.ERROR) {
            // The error is re-wrapped with null as the second argument to failure, and a null
            // error throws here instead of emitting.
            emit(Result.failure(result.error!!, null))
        }
    }
        .flowOn(dispatcher.io)

    override fun getFilteredAccountTransactions(
        id: String,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        category: String?,
        searchField: String?,
        startDate: String?,
        endDate: String?,
        forceRenew: Boolean,
    ): Flow<Result<List<TransactionDomainData>>> = flow {
        // Same pass-through as the card variant, but the data comes from the account repository.
        transactionAccountRepository.getFilteredAccountTransactions(
            id, isShowCoins, key, lastId, category, searchField, startDate, endDate, forceRenew,
        )
            .collect { emit(it) }
    }
        .flowOn(dispatcher.io)

    override fun getTransactionFromCard(
        id: String,
        isRefresh: Boolean,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        forceRenew: Boolean,
    ): Flow<Result<List<TransactionDomainData>>> = flow {
        transactionCardRepository.getTransactionFromCard(
            id, isRefresh, isShowCoins, key, lastId, forceRenew,
        )
            .collect { emit(it) }
    }
        .flowOn(dispatcher.io)

    override fun getTransactionCardQueryRoom(
        id: String,
        isShowCoins: Boolean,
        countTransaction: Int?,
    ): Flow<List<TransactionDomainData>> = flow {
        // Each list the query produces is re-emitted, so a collector may receive several
        // successive lists; countTransaction is forwarded even when null.
        transactionCardRepository.getTransactionCardQueryRoom(id, isShowCoins, countTransaction).collect { emit(it) }
    }
        .flowOn(dispatcher.io)

    override fun getTransactionAccountQueryRoom(
        id: String,
        isShowCoins: Boolean,
        countTransaction: Int?,
    ): Flow<List<TransactionDomainData>> = flow {
        transactionAccountRepository.getTransactionAccountQueryRoom(id, isShowCoins, countTransaction).collect { emit(it) }
    }
        .flowOn(dispatcher.io)

    override fun getTransactionFromAccount(
        id: String,
        isRefresh: Boolean,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        forceRenew: Boolean,
    ): Flow<Result<List<TransactionDomainData>>> = flow {
        // Account counterpart of getTransactionFromCard, with isRefresh and forceRenew passed
        // through untouched.
        transactionAccountRepository.getTransactionFromAccount(
            id, isRefresh, isShowCoins, key, lastId, forceRenew,
        )
            .collect { emit(it) }
    }
        .flowOn(dispatcher.io)
}
