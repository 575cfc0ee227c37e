/*
 * Holds the shared screen state and an event stream for the screens that use this view model.
 * screenState starts as a pair with no previous screen and Primary as the current one.
 * screenLiveData is the same object as screenState.
 */
package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.bank.domain.repository.SharedEventRepository

class SharedEventsViewModel(val sharedEventRepository: SharedEventRepository) : ViewModel() {
    val screenState: MutableLiveData<ScreenStateValue>
    val screenLiveData: MutableLiveData<ScreenStateValue>
    val events: EventLiveData<UiEvent>

    init {
        sharedEventRepository.sharedEventsFlow.asLiveData()
        val mutableLiveData = MutableLiveData<ScreenStateValue>()
        mutableLiveData.value = ScreenStateValue(null, ScreenState.Primary)
        screenState = mutableLiveData
        screenLiveData = screenState
        events = EventLiveData()
    }

    fun updateScreen(newScreen: ScreenState) {
        // If the value is null, current is null, so any screen counts as a change.
        val current = screenState.value?.current
        // Example: from Primary, updateScreen(X) sets the pair (Primary, X). A second
        // updateScreen(X) changes nothing, so observers are not notified again.
        if (current != newScreen) {
            screenState.value = ScreenStateValue(current, newScreen)
        }
    }
}
