package ua.nortazo.hubapp.presentation.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.nortazo.hubapp.data.local.AppPreferences

class NotificationViewModelFactory : ViewModelProvider.Factory, KoinComponent {
    // Resolved lazily from Koin: the component's own scope if it has one, otherwise the root scope
    private val appPreferences: AppPreferences by inject()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and a NotificationViewModel is always returned, so asking this
        // factory for any other class fails only where the result is used.
        return NotificationViewModel(appPreferences) as T
    }
}
