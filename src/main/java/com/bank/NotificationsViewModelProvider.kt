/*
 * Resolves a NotificationsViewModel through Koin from the given scope and keeps it in the
 * fragment's own ViewModelStore. The fragment is read directly from FragmentProvider2 rather than
 * through its invoke.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank

import org.koin.core.scope.Scope
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class NotificationsViewModelProvider(
    private val fragmentProvider: FragmentProvider2,
    private val scope: Scope
) : Function0<NotificationsViewModel> {
    override fun invoke(): NotificationsViewModel {
        val activity = fragmentProvider.fragment
        return resolveViewModel(NotificationsViewModel::class, activity.viewModelStore, null, CreationExtras.Empty, null, scope, null)
    }
}
