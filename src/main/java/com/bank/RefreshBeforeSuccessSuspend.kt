/*
 * Refreshes server data for the item the view model has selected, then runs the completion action.
 * Two concurrent jobs reload the card list or the account, and that item's transactions. Errors in
 * either job are swallowed, so onComplete runs whether the refresh succeeds, fails or times out.
 */
package com.bank

import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withTimeoutOrNull

// Reloads the selected card or account and its transactions, waiting at most 4 s, then reports completion
class RefreshBeforeSuccessSuspend(val onComplete: ActionInvoker, val viewModel: UtilitiesPayViewModel) {
    suspend operator fun invoke() {
        // On timeout the block is cancelled and its null result is ignored, so execution falls
        // through to onComplete.
        withTimeoutOrNull(4000L) {
            coroutineScope {
                // Both jobs start at once, so the wait lasts as long as the slower job, not the
                // sum of the two.
                awaitAll(
                    async<Unit> {
                        try {
                            // A selection that is neither a Card nor an Account, including null,
                            // matches no branch, and the job ends at once.
                            val item = viewModel.sharedFlowState.value
                            when (item) {
                                is Card -> {
                                    // The empty collector only drains the flow and returns when
                                    // the flow completes, so a flow that never ends is cut off by
                                    // the timeout.
                                    viewModel.getCardsAndAccountsUseCase.getCardsFromServer().collectLatest { }
                                }
                                is Account -> {
                                    viewModel.accountsUseCase.getAccountFromServer().collectLatest { }
                                }
                            }
                        } catch (e: Exception) {
                            // a failed refresh does not stop completion
                        }
                    },
                    async<Unit> {
                        try {
                            // The selection is read again here, so this job uses the value current
                            // when it starts. A null coins setting counts as true.
                            val item = viewModel.sharedFlowState.value
                            when (item) {
                                is Card -> viewModel.transactionUseCase.getTransactionFromCard(
                                    item.id,
                                    true,
                                    viewModel.isShowCoinsUseCase().value ?: true,
                                    null,
                                    null,
                                    true
                                ).collectLatest { }
                                is Account -> viewModel.transactionUseCase.getTransactionFromAccount(
                                    item.id,
                                    true,
                                    viewModel.isShowCoinsUseCase().value ?: true,
                                    null,
                                    null,
                                    true
                                ).collectLatest { }
                            }
                        } catch (e: Exception) {
                            // a failed refresh does not stop completion
                        }
                    }
                )
            }
        }
        onComplete.invoke()
    }
}
