/*
 * Refreshes the selected card or account and its transactions before reporting success, capped at
 * four seconds. invoke runs the wrapper under a timeout. The wrapper opens a coroutineScope in
 * which the inner class starts both refreshes concurrently with async and waits for both. Each
 * refresh catches its own exceptions, so a failed request only ends that refresh early and
 * onSuccess still runs.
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

class RefreshBeforeSuccessCoroutine3(
    private val viewModel: WithDrawCashbackViewModel,
    private val onSuccess: BackStackAction
) {

    suspend operator fun invoke() {
        // The refresh gets at most 4 seconds; success is reported either way.
        withTimeoutOrNull(4000) {
            // On timeout, withTimeoutOrNull cancels the refresh coroutines and returns null, which
            // is ignored.
            RefreshBeforeSuccessWrapper(viewModel)()
        }
        onSuccess()
    }

    private class RefreshBeforeSuccessWrapper(
        private val viewModel: WithDrawCashbackViewModel,
    ) {
        /**
         * coroutineScope makes both async jobs its children, so this call returns only after both
         * finish or the timeout cancels them.
         */
        suspend operator fun invoke() = coroutineScope {
            RefreshBeforeSuccessInner(viewModel)(this)
        }
    }

    private class RefreshBeforeSuccessInner(
        private val viewModel: WithDrawCashbackViewModel,
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            awaitAll(
                scope.async { RefreshCardOrAccount(viewModel)() },
                scope.async { RefreshTransactions(viewModel)() }
            )
        }
    }

    private class RefreshCardOrAccount(
        private val viewModel: WithDrawCashbackViewModel,
    ) {
        suspend operator fun invoke() {
            try {
                // There is no else branch, so a selectedItem that is neither Card nor Account,
                // including null, refreshes nothing.
                when (viewModel.selectedItem) {
                    is Card -> {
                        // The empty collector discards every value and only waits for the flow to
                        // complete; a flow that never completes is ended by the timeout.
                        viewModel.cardUseCase.getCardsFromServer().collectLatest { }
                    }

                    is Account -> {
                        viewModel.accountUseCase.getAccountFromServer().collectLatest { }
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    private class RefreshTransactions(
        private val viewModel: WithDrawCashbackViewModel,
    ) {
        suspend operator fun invoke() {
            try {
                // Copied to a local so the is-checks below smart-cast it and item.id can be read.
                val item = viewModel.selectedItem

                when (item) {
                    is Card ->
                        viewModel.transactionUseCase.getTransactionFromCard(
                            cardId = item.id,
                            isUnblockedCard = true,
                            isShowPaymentCoins = viewModel.getIsShowCoinsUseCase().value ?: true,
                            limit = null,
                            pendingDate = null,
                            isCoolOff = true
                        ).collectLatest { }

                    is Account ->
                        viewModel.transactionUseCase.getTransactionFromAccount(
                            accountId = item.id,
                            isUnblockedCard = true,
                            isShowPaymentCoins = viewModel.getIsShowCoinsUseCase().value ?: true,
                            limit = null,
                            pendingDate = null,
                            isCoolOff = true
                        ).collectLatest { }
                }
            } catch (_: Exception) {
            }
        }
    }
}
