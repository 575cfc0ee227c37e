package com.bank

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.scope.Scope

class P2pViewModelProvider(
    private val activityProvider: ActivityProvider,
    private val scope: Scope
) : Function0<P2pViewModel> {
    override fun invoke(): P2pViewModel {
        // The cast throws unless the host activity is a ViewModelStoreOwner, which
        // FragmentActivity is.
        val viewModelStoreOwner = activityProvider.invoke() as ViewModelStoreOwner
        // Scoped to the activity, so fragments of the same activity get the same P2pViewModel.
        return KoinResolver.resolveViewModel(
            viewModelStoreOwner,
            P2pViewModel::class, null, null, scope)
        }
}
