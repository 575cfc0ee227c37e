package com.bank

import org.koin.core.scope.Scope

class NotificationsViewModelProvider(
    private val fragmentProvider: FragmentProvider2,
    private val scope: Scope
) : Function0<NotificationsViewModel> {
    override fun invoke(): NotificationsViewModel {
        // The fragment itself, not its activity, is the owner here.
        val activity = fragmentProvider.fragment
        // NotificationsViewModel is scoped to this fragment's store.
        return KoinResolver.resolveViewModel(activity, NotificationsViewModel::class, null, null, scope)
    }
}
