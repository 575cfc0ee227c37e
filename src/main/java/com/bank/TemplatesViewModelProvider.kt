package com.bank

import org.koin.core.scope.Scope

class TemplatesViewModelProvider(
    private val fragmentProvider: FragmentProvider3,
    private val scope: Scope
) : Function0<TemplatesViewModel> {
    override fun invoke(): TemplatesViewModel {
        // Scoped to the fragment, so TemplatesViewModel is cleared with it.
        return KoinResolver.resolveViewModel(fragmentProvider.fragment, TemplatesViewModel::class, null, null, scope)
    }
}
