/*
 * Turns swap requests from the view model into transaction loads. The swapDataState LiveData
 * becomes a flow, and null entries and filterEnabled requests are dropped. Scroll requests for ids
 * already fetched are also dropped. Each remaining request is fetched from account or card
 * history, the fetches merge concurrently, and every result is written to transactionsResult.
 */
package com.bank

import androidx.lifecycle.asFlow
import com.bank.TransactionViewModel.SwapTransactionData
import com.bank.domain.model.Result
import com.bank.domain.model.transaction.TransactionDomainData
import kotlinx.coroutines.flow.DEFAULT_CONCURRENCY
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flattenMerge

class TransactionsLoadCoroutine(
    private val viewModel: TransactionViewModel
) {
    suspend fun invoke() {
        val sharedFlow = viewModel.swapDataState.asFlow()
        // ActiveItemFlow runs first, inside PendingItemFlow, so only requests without
        // filterEnabled reach the seen-id check.
        val fetchedFlow = PendingItemFlow(ActiveItemFlow(sharedFlow.filterNotNull()), viewModel)
            .flatMapMerge(concurrency = DEFAULT_CONCURRENCY) {
                // The id is added to seenTransactionIds when this transform runs, before its
                // returned flow is collected, so the next request already sees it.
                TransactionFetcher(viewModel).fetch(it)
            }
        // SingleValueFlow wraps the merged fetch flow, and flattenMerge collects what it emits,
        // passing each result to TransactionResultEmitter.
        SingleValueFlow(fetchedFlow)
            .flattenMerge(concurrency = DEFAULT_CONCURRENCY)
            .collect(TransactionResultEmitter(viewModel))
    }

    class TransactionFetcher(
        private val viewModel: TransactionViewModel
    ) {
        suspend fun fetch(
            swapTransactionData: SwapTransactionData
        ): Flow<Result<List<TransactionDomainData>>> =
            viewModel.run {
                // Marks the id as fetched; PendingItemFilter later uses this to drop repeated
                // scroll requests.
                seenTransactionIds.add(swapTransactionData.id)
                // isAccountSelected chooses account history over card history.
                if (swapTransactionData.isAccountSelected) {
                    transactionUseCase.getTransactionFromAccount(
                        id = swapTransactionData.id,
                        isRefresh = swapTransactionData.isRefresh,
                        isShowCoins = viewModel.showCoinsValue,
                        key = swapTransactionData.key,
                        lastId = swapTransactionData.lastId,
                        forceRenew = swapTransactionData.forceRenew,
                    )
                } else {
                    seenTransactionIds.add(swapTransactionData.id)
                    transactionUseCase.getTransactionFromCard(
                        id = swapTransactionData.id,
                        isRefresh = swapTransactionData.isRefresh,
                        isShowCoins = viewModel.showCoinsValue,
                        key = swapTransactionData.key,
                        lastId = swapTransactionData.lastId,
                        forceRenew = swapTransactionData.forceRenew,
                    )
                }
            }
    }

    class PendingItemFlow(
        private val sharedFlow: Flow<SwapTransactionData>,
        private val viewModel: TransactionViewModel
    ) : Flow<SwapTransactionData> {

        override suspend fun collect(collector: FlowCollector<SwapTransactionData>) {
            sharedFlow.collect(PendingItemFilter(collector, viewModel))
        }

        class PendingItemFilter(
            private val collector: FlowCollector<SwapTransactionData>,
            private val viewModel: TransactionViewModel
        ) : FlowCollector<SwapTransactionData> {
            override suspend fun emit(value: SwapTransactionData) {
                // Drops only a scroll request whose id was already fetched. Example: a scroll
                // request for id 7 passes and is recorded, a second scroll request for 7 is
                // dropped, and a request for 7 with invokedByScroll false still passes.
                if (value.id !in viewModel.seenTransactionIds || !value.invokedByScroll) {
                    collector.emit(value)
                }
            }
        }
    }

    class TransactionResultEmitter(
        private val viewModel: TransactionViewModel
    ) : FlowCollector<Result<List<TransactionDomainData>>> {
        override suspend fun emit(value: Result<List<TransactionDomainData>>) {
            // Results from concurrent fetches arrive in whatever order they finish, each replacing
            // the previous value.
            viewModel.transactionsResult.value = value
        }
    }

    class ActiveItemFlow(private val sharedFlow: Flow<SwapTransactionData>) :
        Flow<SwapTransactionData> {

        override suspend fun collect(collector: FlowCollector<SwapTransactionData>) {
            sharedFlow.collect(ActiveItemFilter(collector))
        }

        class ActiveItemFilter(private val collector: FlowCollector<SwapTransactionData>) :
            FlowCollector<SwapTransactionData> {

            override suspend fun emit(value: SwapTransactionData) {
                // Requests with filterEnabled set never reach the fetch step.
                if (value.filterEnabled.not()) {
                    collector.emit(value)
                }
            }
        }
    }
}
