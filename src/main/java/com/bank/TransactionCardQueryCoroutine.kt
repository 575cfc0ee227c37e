/*
 * Keeps transactionsState in step with the selected card. Each new card id switches to that card's
 * transaction query, which requires a non-null id. Each emitted list is run through phone
 * matching, and the results go to MatchPhonesCoroutine before the list is published.
 */
package com.bank

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

fun TransactionViewModel.getTransactionCardQueryRoom() = viewModelScope.launch {
    selectedCardIdState.asFlow()
        .flatMapLatest { cardId ->
            transactionUseCase.getTransactionCardQueryRoom(
                id = cardId!!,
                isShowCoins = showCoinsValue
            )
        }
        .collectLatest { listTransaction ->
            transactionUseCase.getMatchedWithPhones(listTransaction)
                .collectLatest { MatchPhonesCoroutine(this@getTransactionCardQueryRoom).emit(it) }

            // Reached only after the phone-matching collection finishes; a newer list cancels this
            // block before this point.
            transactionsState.value = listTransaction
        }
}
