/*
 * Resolves an AddTransferFromCardViewModel through Koin in the given scope, keeping it in the
 * fragment's own ViewModelStore, found through FragmentOwnerProviderB.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import com.bank.AddTransferFromCardViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class TransferViewModelLazy(val ownerProvider: FragmentOwnerProviderB, val scope: Scope) :
    Lambda<AddTransferFromCardViewModel>(0), () -> AddTransferFromCardViewModel {

    override fun invoke(): AddTransferFromCardViewModel {
        // With null qualifier, key and parameters and empty extras, repeated calls on the same
        // fragment look up the same class in the same store.
        return resolveViewModel(AddTransferFromCardViewModel::class, ownerProvider.fragment.viewModelStore, null, CreationExtras.Empty, null, scope, null) as AddTransferFromCardViewModel
    }
}
