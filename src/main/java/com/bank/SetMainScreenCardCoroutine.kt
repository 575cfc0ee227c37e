/*
 * Stores the card, mapped with mapToP2pCard, as the view model's main-screen P2P item.
 */
package com.bank

import com.bank.domain.model.card.Card

suspend fun setMainScreenCard(
    viewModel: MainScreenViewModel,
    card: Card,
) {
    viewModel.getCardsAndAccountsUseCase.setMainScreenP2PItem(card.mapToP2pCard())
}
