/*
 * Refreshes the selected product's data and then runs a completion action. invoke starts two
 * concurrent jobs: one reloads the card or account list from the server, and the other reloads
 * that product's transactions. Each job drains its flow and swallows its exceptions, and only
 * after both end does onComplete run.
 */
package com.bank

import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import unnamed.DeferredActionInvoker

internal class DelayedRefreshCallback(
    private val onComplete: DeferredActionInvoker,
    private val viewModel: AgreementViewModel,
) {
    suspend operator fun invoke() {
        // If both jobs have not finished within 4000 ms, they are cancelled and withTimeout throws
        // TimeoutCancellationException out of invoke, so onComplete below is not reached.
        withTimeout(4000) {
            coroutineScope {
                // Both jobs start at once, and awaitAll suspends until each has finished.
                listOf(
                    async {
                        try {
                            // If selectedProduct is neither a Card nor an Account, no branch
                            // matches and this job ends at once without a request.
                            when (val product = viewModel.selectedProduct) {
                                is Card -> viewModel.cardsUseCase.getCardsFromServer()
                                    .collect { }
                                is Account -> viewModel.accountUseCase.getAccountFromServer().collect { }
                            }
                        } catch (e: Exception) {
                            // Refresh is best-effort; failures are ignored.
                        }
                    },
                    async {
                        try {
                            // Falls back to false while maskedBalance holds no value yet.
                            val currentMaskedState =
                                viewModel.maskedBalance.value ?: false

                            // Read again into its own local so the smart cast to Card or Account
                            // holds for product.id.
                            when (val product = viewModel.selectedProduct) {
                                is Card -> {
                                    viewModel.transactionUseCase
                                        .getTransactionFromCard(
                                            product.id,
                                            true,
                                            currentMaskedState,
                                            null,
                                            null,
                                            true
                                        )
                                        .collect { }
                                }
                                is Account -> {
                                    viewModel.transactionUseCase
                                        .getTransactionFromAccount(
                                            product.id,
                                            true,
                                            currentMaskedState,
                                            null,
                                            null,
                                            true
                                        )
                                        .collect { }
                                }
                            }
                        } catch (e: Exception) {
                            // Refresh is best-effort; failures are ignored.
                        }
                    }
                ).awaitAll()
            }
        }

        // Runs once both jobs finish in time, even if either of them failed.
        onComplete.invoke()
    }
}
