/*
 * Passes the CloseFreeBank event to the view model's shared event repository as a finish event.
 */
package com.bank

import com.bank.domain.model.sharedevent.SharedEvent

suspend fun closeFreebankCoroutine(viewModel: CardsViewModel, event: SharedEvent.CloseFreeBank) {
    viewModel.sharedEventRepository.putFinishFreebankEvent(event)
}
