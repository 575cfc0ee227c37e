/*
 * Suspends while collecting, copying each emitted card list into the view model's cardsState.
 */
package com.bank

class CardsFromRoomSubscriber(private val viewModel: CreditsListViewModel) {
    suspend fun subscribe() {
        viewModel.getCardsUseCase.getCardsFromRoom().collect {
            viewModel.cardsState.value = it
        }
    }
}
