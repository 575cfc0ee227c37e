/*
 * Collects each result of adding the view model's current card to the wallet into addCardResult.
 * If no card is set, it sends nothing.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

private class AddCardToWalletCoroutine(
    private val viewModel: GPayViewModel,
    private val walletToken: String?
) {
    suspend fun run() {
        val card = viewModel.card
        if (card != null) {
            viewModel.gpayRepository.addCardToWallet(card.id, walletToken, viewModel.walletCardId).collectLatest {
                viewModel.addCardResult.value = it
            }
        }
    }
}
