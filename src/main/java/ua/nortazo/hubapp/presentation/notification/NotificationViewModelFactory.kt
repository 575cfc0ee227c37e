package ua.nortazo.hubapp.presentation.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.WC0
import com.bank.dD0
import ua.nortazo.hubapp.data.local.AppPreferences

class NotificationViewModelFactory : ViewModelProvider.Factory, WC0 {
    // Resolved lazily from Koin: the component's own scope if it has one, otherwise the root scope
    private val appPreferences: AppPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: WC0 = this
        val scope = if (component is dD0) component.b() else component.getKoin().a.b
        scope.a(AppPreferences::class, null, null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and a NotificationViewModel is always returned, so asking this
        // factory for any other class fails only where the result is used.
        return NotificationViewModel(appPreferences) as T
    }
}
