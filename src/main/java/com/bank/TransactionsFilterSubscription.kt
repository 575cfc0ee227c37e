/*
 * Combines the view model's filter and swap-data live data into one flow, loads filtered card or
 * account transactions for each pair, and writes the results back into the view model. A pair
 * passes only when a filter is set and the swap data enables filtering. Because both flatMapLatest
 * and collectLatest switch to the newest value, a new pair cancels the load still running for the
 * previous one. Each successful page is appended to loadedTransactions, which is then republished
 * through transactionsState.
 */
package com.bank

import androidx.lifecycle.asFlow
import com.bank.domain.model.Result
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class TransactionsFilterSubscription(private val viewModel: TransactionViewModel) {

    /**
     * combine emits only after both sources have produced a value, and null swap data is dropped
     * before it reaches the pair.
     */
    suspend fun subscirbeTransactionsFilter() =
        combine(viewModel.filterState.asFlow(), viewModel.swapDataState.asFlow().filterNotNull(), transform = { filter, swapData -> Pair(filter, swapData) })
            .filter { it.first != null && it.second.filterEnabled }
            .flatMapLatest { (filter, swapData) ->

                if (!swapData.isAccountSelected)
                    // Card transactions load when no account is selected; the account call below
                    // takes the same arguments.
                    viewModel.transactionUseCase.getFilteredCardTransactions(
                        swapData.id,
                        viewModel.showCoinsValue,
                        swapData.key,
                        swapData.lastId,
                        filter?.category,
                        filter?.searchQuery,
                        filter?.startDate,
                        filter?.endDate,
                        swapData.forceRenew
                    )
                else
                    viewModel.transactionUseCase.getFilteredAccountTransactions(
                        swapData.id,
                        viewModel.showCoinsValue,
                        swapData.key,
                        swapData.lastId,
                        filter?.category,
                        filter?.searchQuery,
                        filter?.startDate,
                        filter?.endDate,
                        swapData.forceRenew
                    )
            }
            .collectLatest {
                when (it.status) {
                    Result.Status.LOADING -> {
                        viewModel.transactionsResult.value = it
                    }

                    Result.Status.SUCCESS -> {
                        val data = it.data!!
                        // These checks read the current swapDataState value, not the pair that
                        // started the load. An empty page with lastId set republishes the list
                        // only when key is null. For example, lastId set and key non-null leave
                        // transactionsState untouched.
                        if (data.isEmpty()) {
                            if (viewModel.swapDataState.value?.lastId != null) {
                                if (viewModel.swapDataState.value?.key == null) {
                                    viewModel.loadedTransactions.addAll(data)
                                    viewModel.transactionsState.value = viewModel.loadedTransactions
                                }
                            } else {
                                viewModel.loadedTransactions.addAll(data)
                                viewModel.transactionsState.value = viewModel.loadedTransactions
                            }
                        } else {
                            viewModel.loadedTransactions.addAll(data)
                            viewModel.transactionsState.value = viewModel.loadedTransactions
                        }

                        // Every status reaches transactionsResult; on success it is set after the
                        // list is published.
                        viewModel.transactionsResult.value = it

                    }

                    Result.Status.ERROR -> {
                        // The non-null assertion throws if an ERROR result carries no error.
                        it.error!!
                        viewModel.transactionsResult.value = it
                    }

                }

            }
}
