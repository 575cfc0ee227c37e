/*
 * Calls the card's made-in-Ukraine status change and publishes each emitted result to the view
 * model's unitResult.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

// Suspend function to change the MadeInUkr status
suspend fun changeMadeInUkrStatusSuspend(viewModel: CardDetailsViewModel, isMadeInUkr: Boolean, cardId: String?, cardNumber: String?) {
    // collectLatest suspends the caller until the flow completes, so unitResult ends up holding
    // the last result.
    viewModel.madeInUkraineUseCase.changeMadeInUkrStatus(
        isMadeInUkr,
        cardId,
        cardNumber,
        "980"
    ).collectLatest { result ->
        viewModel.unitResult.value = result
    }
}
