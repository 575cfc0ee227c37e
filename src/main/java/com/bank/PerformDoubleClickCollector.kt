/*
 * Posts a NavigateToFirstItem event targeting CARD to the view model's shared event repository,
 * suspending until the put returns.
 */
package com.bank

import com.bank.domain.model.sharedevent.SharedEvent

class PerformDoubleClickCollector(val viewModel: AccountsViewModel) {

    suspend fun performDoubleClick() {
        val event = SharedEvent.NavigateToFirstItem(SharedEvent.NavigateToFirstItem.NavigateFirstItem.CARD)
        viewModel.sharedEventRepository.putSharedEvent(event)
    }

}
