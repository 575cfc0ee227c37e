/*
 * Refreshes the paying card or account and its transactions in parallel, then calls onComplete to
 * show the success dialog. Both refreshes read the sender item from the view model's process state
 * and choose the card or the account server call by its type. Any other item type does nothing.
 * Each flow is collected to completion and its values discarded, so only the refresh side effects
 * matter.
 */
package com.bank

import com.bank.CreditsViewModel2.PayCreditProcessModel
import com.bank.domain.model.p2p.P2pItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withTimeoutOrNull

internal class RefreshBeforeSuccessCoroutine2(
    private val onComplete: ShowSuccessDialogAction,
    private val viewModel: CreditsViewModel2,
) {

    suspend fun refreshBeforeSuccess() {
        // If the two refreshes have not both finished within 4000 ms they are cancelled, and
        // onComplete still runs afterwards.
        withTimeoutOrNull(4000) {
            coroutineScope {
                awaitAll(
                    async { refreshCardOrAccount() },
                    async { refreshTransactions() }
                )
            }
        }

        onComplete.invoke()
    }

    private suspend fun refreshCardOrAccount() {
        try {
            // A state of any other type throws ClassCastException, which the catch below swallows,
            // so this refresh is skipped.
            val item = (viewModel.processState.value as PayCreditProcessModel)
                .senderP2pItem

            if (item is P2pItem.Payment.Card) {
                viewModel.getCardsAndAccountsUseCase.getCardsFromServer().collect { }
            } else if (item is P2pItem.Payment.Account) {
                viewModel.accountsUseCase.getAccountFromServer().collect { }
            }
        } catch (e: Exception) {
            // Refresh failures are ignored
        }
    }

    private suspend fun refreshTransactions() {
        try {
            val item = (viewModel.processState.value as PayCreditProcessModel)
                .senderP2pItem

            if (item is P2pItem.Payment.Card) {
                viewModel.transactionUseCase.getTransactionFromCard(
                    id = item.id,
                    isRefresh = true,
                    isShowCoins = viewModel.isShowCoins.value ?: false,
                    null,
                    null,
                    forceRenew = true
                ).collect { }
            } else if (item is P2pItem.Payment.Account) {
                viewModel.transactionUseCase.getTransactionFromAccount(
                    id = item.id,
                    isRefresh = true,
                    isShowCoins = viewModel.isShowCoins.value ?: false,
                    null,
                    null,
                    forceRenew = true
                ).collect { }
            }
        } catch (e: Exception) {
            // Refresh failures are ignored
        }
    }
}
