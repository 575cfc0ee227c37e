/*
 * Posts a marketing-notification navigation event to the shared event repository in a coroutine
 * tied to the view model's scope.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.domain.model.sharedevent.SharedEvent
import kotlinx.coroutines.launch

fun DepositsViewModel.putNavigationEvent(event: SharedEvent.MarketingNotificationNavigationEvent) {
    viewModelScope.launch {
        sharedEventRepository.putSharedEvent(event)
    }
}
