/*
 * Resolves a BooleanStateViewModel through Koin from the given scope and stores it in the host
 * activity's ViewModelStore, so it is scoped to the activity rather than the fragment.
 * ActivityProvider2 supplies that activity and throws if the fragment is detached.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.scope.Scope
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class BooleanStateViewModelProvider(
    private val activityProvider: ActivityProvider2,
    private val scope: Scope
) : Function0<BooleanStateViewModel> {
    override fun invoke(): BooleanStateViewModel {
        val viewModelStoreOwner = activityProvider.invoke() as ViewModelStoreOwner
        return resolveViewModel(BooleanStateViewModel::class, viewModelStoreOwner.viewModelStore, null, CreationExtras.Empty, null, scope, null)
    }
}
