/*
 * Collects the CVV flow for cardId and writes each emitted value into the view model's _cardCvv.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class GetCardCvvAction(
    val viewModel: CardDetailsViewModel,
    val cardId: String
) {
    suspend operator fun invoke() {
        viewModel.cardCvvUseCase(cardId).collectLatest {
            viewModel._cardCvv.value = it
        }
    }
}
