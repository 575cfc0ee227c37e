/*
 * Exposes whether the notification prompt was already shown as a StateFlow built from
 * AppPreferences, and writes the shown flag back through the same preferences.
 */
package ua.nortazo.hubapp.presentation.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ua.nortazo.hubapp.data.local.AppPreferences

class NotificationViewModel(
    prefs: AppPreferences,
) : ViewModel() {

    private val appPreferences: AppPreferences = prefs

    /**
     * This flow is shared by both getters. It reads false until preferences emit, and it keeps
     * collecting for 5 seconds after the last subscriber leaves.
     */
    private val promptShownState: StateFlow<Boolean> = prefs.isNotificationPromptShown
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false,
        )

    fun isNotificationPromptShown(): StateFlow<Boolean> {
        return promptShownState
    }

    fun isPromptAlreadyShown(): StateFlow<Boolean> {
        return promptShownState
    }

    /**
     * This is a fire-and-forget write in viewModelScope. It is cancelled if the view model is
     * cleared before the write finishes.
     */
    fun markPromptShown() {
        viewModelScope.launch {
            appPreferences.markNotificationPromptShown()
        }
    }
}
