/*
 * Follows the selected card id and writes its transactions into the first account item, or an
 * empty list when payment is delayed.
 */
package com.bank

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun TransactionViewModel.getTransactionsByCardQueryRoom() {
    // flatMapLatest drops the previous card's query when the id changes.
    selectedCardIdState.asFlow()
        .flatMapLatest { transactionUseCase.getTransactionCardQueryRoom(it!!, showCoinsValue, 3) }
        .collectLatest { transactions ->
            if (isDelayedPayment) {
                _accountItemsState.value = _accountItemsState.value?.withReplacedElement(
                    index = 0,
                    element = AccountItem.WidgetTransaction(emptyList())
                )
            } else {
                _accountItemsState.value = _accountItemsState.value?.withReplacedElement(
                    index = 0,
                    element = AccountItem.WidgetTransaction(transactions)
                )
                // This inner collect suspends until the phone flow ends; a new transaction list
                // cancels it.
                transactionUseCase.getMatchedWithPhones(transactions)
                    .collectLatest(matchedWithPhonesCollector(this))
            }
        }
}
