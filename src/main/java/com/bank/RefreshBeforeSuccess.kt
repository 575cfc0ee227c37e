/*
 * Refreshes the payment sender's server data before a success callback, fetching balance and
 * transactions side by side. Each helper reads the sender from paymentState and acts only for a
 * card or account sender, so a null state or other sender returns at once. Helpers catch their own
 * errors and the timeout yields null rather than throwing, so the callback runs whether the
 * refreshes finish, fail or run out of time.
 */
package com.bank

import com.bank.domain.model.p2p.P2pItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withTimeoutOrNull

// Refreshes the selected card or account and its transactions for at most 4 seconds, then invokes the callback.
suspend fun refreshBeforeSuccess(callback: CashbackClickCallback, viewModel: P2pTransferViewModel) {
    // The 4000 ms limit covers both fetches together because they run concurrently; when it
    // expires they are cancelled and control moves on to the callback.
    withTimeoutOrNull(4000L) {
        coroutineScope {
            awaitAll(
                async { refreshCardOrAccount(viewModel) },
                async { refreshTransactions(viewModel) }
            )
        }
    }
    callback()
}

private suspend fun refreshCardOrAccount(viewModel: P2pTransferViewModel) {
    try {
        when (viewModel.paymentState.value?.sender) {
            is P2pItem.Payment.Card -> viewModel.getCardsAndAccountsUseCase.getCardsFromServer().collectLatest { }
            is P2pItem.Payment.Account -> viewModel.accountsUseCase.getAccountFromServer().collectLatest { }
            else -> {}
        }
    } catch (e: Exception) {
        // Refresh failures are ignored.
    }
}

private suspend fun refreshTransactions(viewModel: P2pTransferViewModel) {
    try {
        when (val payment = viewModel.paymentState.value?.sender) {
            is P2pItem.Payment.Card -> {
                viewModel.transactionUseCase.getTransactionFromCard(
                    payment.id,
                    true,
                    viewModel.isShowCoinsUseCase().value ?: true,
                    null,
                    null,
                    true
                ).collectLatest { }
            }

            is P2pItem.Payment.Account -> {
                viewModel.transactionUseCase.getTransactionFromAccount(
                    payment.id,
                    true,
                    viewModel.isShowCoinsUseCase().value ?: true,
                    null,
                    null,
                    true
                ).collectLatest { }
            }

            else -> {}
        }
    } catch (e: Exception) {
        // Refresh failures are ignored.
    }
}
