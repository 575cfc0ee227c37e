/*
 * Follows the selected account id and switches to a fresh transaction query on each change;
 * flatMapLatest cancels the previous query, and each result list goes to MatchedPhonesCollector.
 */
package com.bank

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest

suspend fun TransactionViewModel.transactionAccountQueryCoroutine() {
    val accountTransactions = selectedAccountIdState
        .asFlow()
        .flatMapLatest { query ->
            transactionAccountFlatMapCoroutine(query)
        }
    accountTransactions.collectLatest { value -> MatchedPhonesCollector(this).emit(value) }
}
