/*
 * Collects the next-payment text flow for one card and publishes each emission to the view model's
 * state.
 */
package com.bank

class CardPaymentTextFetcher(private val viewModel: CardDetailsViewModel, private val cardId: String) {

    suspend fun load() {
        viewModel.getNextPaymentTextUseCase(cardId).collect {
            viewModel.mutableNextPayment.value = it
        }
    }
}
