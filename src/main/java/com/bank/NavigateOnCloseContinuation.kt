/*
 * Hands a card navigation event to the view model's shared event repository.
 */
package com.bank

import com.bank.domain.model.sharedevent.SharedEvent

internal suspend fun navigateOnClose(
    viewModel: AccountDetailsViewModel,
    event: SharedEvent.NavigateToCardEvent,
) {
    viewModel.sharedEventRepository.putSharedEvent(event)
}
