/*
 * Resolves a P2pViewModel through Koin from the given scope and stores it in the host activity's
 * ViewModelStore, so it is scoped to the activity. ActivityProvider throws if the fragment has no
 * activity.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.scope.Scope
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class P2pViewModelProvider(
    private val activityProvider: ActivityProvider,
    private val scope: Scope
) : Function0<P2pViewModel> {
    override fun invoke(): P2pViewModel {
        val viewModelStoreOwner = activityProvider.invoke() as ViewModelStoreOwner
        return resolveViewModel(P2pViewModel::class, viewModelStoreOwner.viewModelStore, null, CreationExtras.Empty, null, scope, null)
        }
}
