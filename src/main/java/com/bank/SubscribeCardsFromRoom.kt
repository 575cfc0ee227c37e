/*
 * Collects the cards that the use case reads from Room and writes them into the view model's cards
 * state.
 */
package com.bank

class SubscribeCardsFromRoom(private val viewModel: ProductsViewModel) {
    suspend fun subscribeCardsFromRoom() {
        collect(viewModel.cardsUseCase.getCardsFromRoom()) { result ->
            viewModel.cardsState.value = result
        }
    }
}
