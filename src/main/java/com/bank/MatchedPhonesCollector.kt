package com.bank

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

class MatchedPhonesCollector(
    private val viewModel: TransactionViewModel
) : FlowCollector<List<String>> {

    /**
     * Publishes transactions first, then follows their phone matches; a newer list cancels the
     * pending match work.
     */
    override suspend fun emit(value: List<String>) {
        with(viewModel) {
            transactionsState.value = value

            transactionUseCase.getMatchedWithPhones(value).collectLatest { matched -> MatchPhonesCoroutine(this).emit(matched) }
        }
    }
}
