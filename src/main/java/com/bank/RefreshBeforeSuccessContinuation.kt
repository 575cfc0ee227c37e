/*
 * Refreshes the selected card or account and its transactions, then runs a completion callback.
 * The outer invoke puts a time limit on the refresh and then calls the callback. The launcher
 * opens a coroutine scope, and inside it the dispatcher starts two async refreshes and waits for
 * both. Each refresh reads viewModel.sharedFlowState.value to choose the card or account path,
 * collects the returned flow, and discards the values and any Exception.
 */
package com.bank

import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withTimeoutOrNull

class RefreshBeforeSuccessContinuation(
    private val viewModel: UtilitiesPayViewModel,
    private val onFinished: ActionInvoker,
) {

    suspend operator fun invoke() {
        // The refresh is given at most 4000 ms before the callback runs
        withTimeoutOrNull(4000L) {
            RefreshLauncherContinuation(viewModel).invoke()
        }
        // onFinished runs both when the refresh completes and when the time limit ends it early
        // and withTimeoutOrNull returns null.
        onFinished()

    }

    class RefreshLauncherContinuation(private val viewModel: UtilitiesPayViewModel) {

        suspend operator fun invoke() {
            // coroutineScope returns only after both async children finish, so the outer time
            // limit cancels them together.
            coroutineScope {
                RefreshDispatcherContinuation(viewModel).invoke(this)
            }
        }
    }

    class RefreshDispatcherContinuation(private val viewModel: UtilitiesPayViewModel) {

        suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            val jobs = arrayOf(
                scope.async { RefreshCardOrAccountContinuation(viewModel).invoke() },
                scope.async { RefreshTransactionsContinuation(viewModel).invoke() },
            )
            // Suspends until both refreshes finish; they run at the same time, not one after the
            // other.
            awaitAll(*jobs)
        }
    }

    private class RefreshCardOrAccountContinuation(private val viewModel: UtilitiesPayViewModel) {
        suspend operator fun invoke() {
            try {
                // A value that is neither Card nor Account, including null, skips this refresh.
                when (viewModel.sharedFlowState.value) {
                    is Card -> viewModel.getCardsAndAccountsUseCase.getCardsFromServer().collect { }
                    is Account -> viewModel.accountsUseCase.getAccountFromServer().collect { }
                    else -> Unit
                }
            } catch (e: Exception) {
            }
        }
    }

    private class RefreshTransactionsContinuation(private val viewModel: UtilitiesPayViewModel) {

        suspend operator fun invoke() {
            try {
                val selected = viewModel.sharedFlowState.value
                // The value is read once into a local, so the smart cast to Card or Account allows
                // access to id.
                when (selected) {
                    is Card -> viewModel.transactionUseCase.getTransactionFromCard(
                        selected.id,
                        true,
                        viewModel.isShowCoinsUseCase.invoke().value ?: true,
                        null,
                        null,
                        true,
                    ).collect { }

                    is Account -> viewModel.transactionUseCase.getTransactionFromAccount(
                        selected.id,
                        true,
                        viewModel.isShowCoinsUseCase.invoke().value ?: true,
                        null,
                        null,
                        true,
                    ).collect { }

                    else -> Unit
                }
            } catch (e: Exception) {
            }
        }

    }
}
