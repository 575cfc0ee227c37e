/*
 * Refreshes the view model's selected card or account and its transactions in two parallel
 * requests, then calls onSuccess. One coroutine reloads the item itself and the other reloads its
 * transactions; both collect their flows and discard the values. Errors in either are swallowed
 * and the timeout cuts both short, so onSuccess runs whether or not the refresh finished.
 */
package com.bank

import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withTimeoutOrNull

class RefreshBeforeSuccessCoroutine(
    private val onSuccess: () -> Unit,
    private val viewModel: TopUpPhoneAmountViewModel
) {
    suspend operator fun invoke() {
        // Refreshes the selected card or account and its transactions for at most 4 seconds
        withTimeoutOrNull(4000L) {
            coroutineScope {
                // Each async body catches its own exceptions, so one failed request does not
                // cancel the other through the shared scope.
                awaitAll(
                    async {
                        try {
                            // Anything other than a Card or an Account, including null, skips the
                            // request.
                            when (viewModel.selectedItemFlow.value) {
                                is Card -> viewModel.getCardsAndAccountsUseCase.getCardsFromServer().collectLatest { }
                                is Account -> viewModel.accountsUseCase.getAccountFromServer().collectLatest { }
                                else -> {}
                            }
                        } catch (_: Exception) { }
                    },
                    async {
                        try {
                            // The selection is read again here, so this request may use a
                            // different item if the selection changed after the first request read
                            // it; a null coin setting defaults to true.
                            when (val selected = viewModel.selectedItemFlow.value) {
                                is Card -> viewModel.transactionUseCase.getTransactionFromCard(
                                    selected.id,
                                    true,
                                    viewModel.isShowCoinsUseCase().value ?: true,
                                    null,
                                    null,
                                    true
                                ).collectLatest { }
                                is Account -> viewModel.transactionUseCase.getTransactionFromAccount(
                                    selected.id,
                                    true,
                                    viewModel.isShowCoinsUseCase().value ?: true,
                                    null,
                                    null,
                                    true
                                ).collectLatest { }
                                else -> {}
                            }
                        } catch (_: Exception) { }
                    }
                )
            }
        }
        // Reached after completion, after the timeout and after swallowed errors alike.
        onSuccess()
    }
}
