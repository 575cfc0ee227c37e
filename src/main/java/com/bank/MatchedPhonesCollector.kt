package com.bank

import com.bank.domain.model.transaction.TransactionDomainData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

class MatchedPhonesCollector(
    private val viewModel: TransactionViewModel
) : FlowCollector<List<TransactionDomainData>> {

    /**
     * Publishes transactions first, then follows their phone matches; a newer list cancels the
     * pending match work.
     */
    override suspend fun emit(value: List<TransactionDomainData>) {
        // The list is named before with(viewModel): inside it `value` is the view model's own member.
        val transactions = value
        with(viewModel) {
            transactionsState.value = transactions

            transactionUseCase.getMatchedWithPhones(transactions).collectLatest { matched -> MatchPhonesCoroutine(this).emit(matched) }
        }
    }
}
