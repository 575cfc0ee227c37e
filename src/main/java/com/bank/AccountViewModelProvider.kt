/*
 * Supplies an AccountViewModel that Koin resolves from the given scope and keeps in the fragment's
 * own ViewModelStore. The view model therefore lives as long as that fragment's store.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank

import org.koin.core.scope.Scope
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class AccountViewModelProvider(
    private val fragmentProvider: FragmentProvider,
    private val scope: Scope
) : Function0<AccountViewModel> {
    override fun invoke(): AccountViewModel {
        return resolveViewModel(AccountViewModel::class, fragmentProvider.fragment.viewModelStore, null, CreationExtras.Empty, null, scope, null)
    }
}
