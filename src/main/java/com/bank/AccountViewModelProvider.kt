package com.bank

import org.koin.core.scope.Scope

class AccountViewModelProvider(
    private val fragmentProvider: FragmentProvider,
    private val scope: Scope
) : Function0<AccountViewModel> {
    override fun invoke(): AccountViewModel {
        // The owner is the fragment, so AccountViewModel lives only as long as this fragment.
        return KoinResolver.resolveViewModel(
            fragmentProvider.fragment,
            AccountViewModel::class, null, null, scope
        )
    }
}
