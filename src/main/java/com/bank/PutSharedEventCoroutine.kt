/*
 * Saves a shared event through the repository in a coroutine bound to the view model; the call
 * returns before the save runs.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.domain.model.sharedevent.SharedEvent
import kotlinx.coroutines.launch

fun CardsViewModel.PutSharedEventCoroutine(
    event: SharedEvent,
) {
    viewModelScope.launch {
        sharedEventRepository.putSharedEvent(event)
    }
}
