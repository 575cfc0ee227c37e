package com.bank

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.scope.Scope

class BooleanStateViewModelProvider(
    private val activityProvider: ActivityProvider2,
    private val scope: Scope
) : Function0<BooleanStateViewModel> {
    override fun invoke(): BooleanStateViewModel {
        // The activity is the owner, so BooleanStateViewModel is shared across its fragments.
        val viewModelStoreOwner = activityProvider.invoke() as ViewModelStoreOwner
        // Resolved through the given Koin scope, with no qualifier and no parameters.
        return KoinResolver.resolveViewModel(
            viewModelStoreOwner,
            BooleanStateViewModel::class, null, null, scope
        )
    }
}
