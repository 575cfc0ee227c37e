/*
 * Resolves a TemplatesViewModel through Koin from the given scope and keeps it in the
 * ViewModelStore of the fragment held by FragmentProvider3. It is cleared together with that
 * fragment.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank

import org.koin.core.scope.Scope
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class TemplatesViewModelProvider(
    private val fragmentProvider: FragmentProvider3,
    private val scope: Scope
) : Function0<TemplatesViewModel> {
    override fun invoke(): TemplatesViewModel {
        return resolveViewModel(TemplatesViewModel::class, fragmentProvider.fragment.viewModelStore, null, CreationExtras.Empty, null, scope, null)
    }
}
