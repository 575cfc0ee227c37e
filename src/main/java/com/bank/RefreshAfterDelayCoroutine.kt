/*
 * Fetches the saved card or account and its transactions at the same time, then reports
 * completion. Each fetch collects its flow to the end and discards the values. The timeout cancels
 * any fetch still running. withTimeoutOrNull returns null instead of throwing, so onDone runs
 * whether the refresh finished or timed out.
 */
package com.bank

import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Refreshes the opened card or account and its transactions for at most 4 seconds,
 * then calls [onDone].
 */
class RefreshAfterDelayCoroutine(
    private val onDone: () -> Unit,
    private val viewModel: DepositServiceViewModel
) {
    suspend fun run() {
        withTimeoutOrNull(4000L) {
            RefreshBeforeSuccessCoroutine(viewModel).run()
        }

        onDone()
    }

    class RefreshBeforeSuccessCoroutine(
        private val viewModel: DepositServiceViewModel
    ) {
        suspend fun run() {
            coroutineScope {
                // coroutineScope returns only after both async children finish, so the outer
                // timeout covers both fetches together.
                RefreshLaunchesCoroutine(viewModel).run(this)
            }
        }
    }
    class RefreshLaunchesCoroutine(
        private val viewModel: DepositServiceViewModel) {
        suspend fun run(scope: CoroutineScope) {
            listOf(
                scope.async { CardOrAccountRefreshCoroutine(viewModel).run() },
                scope.async { TransactionsRefreshCoroutine(viewModel).run() }
            ).awaitAll()
        }
    }

    class CardOrAccountRefreshCoroutine(
        private val viewModel: DepositServiceViewModel
    ) {
        suspend fun run() {
            // Any Exception from the fetch is swallowed here, so this child completes normally and
            // awaitAll does not fail the shared scope or cancel the other fetch.
            try {
                // A savedState that is neither a Card nor an Account starts no fetch, and this
                // child returns at once.
                when (viewModel.savedState) {
                    is Card -> viewModel.getCardsAndAccountsUseCase.getCardsFromServer()
                        .collectLatest { }
                    is Account -> viewModel.accountsUseCase.getAccountFromServer()
                        .collectLatest { }
                }
            } catch (e: Exception) { }
        }
    }

    class TransactionsRefreshCoroutine(
        private val viewModel: DepositServiceViewModel)
    {
        suspend fun run() {
            try {
                when (val state = viewModel.savedState) {
                    is Card ->   {
                        // A null show-coins value is treated as true, and that flag is passed on
                        // to the transaction request.
                        val showCoins = viewModel.isShowCoinsUseCase.invoke().value ?: true
                        viewModel.transactionUseCase.getTransactionFromCard(
                            state.id, true, showCoins, null, null, true
                        ).collectLatest { }
                    }

                    is Account ->   {
                        val showCoins = viewModel.isShowCoinsUseCase.invoke().value ?: true
                        viewModel.transactionUseCase.getTransactionFromAccount(
                            state.id, true, showCoins, null, null, true
                        ).collectLatest { }
                    }
                }
            } catch (e: Exception) { }
        }
    }
}
