package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import com.bank.AddTransferFromCardViewModel
import com.bank.KoinResolver
import kotlin.jvm.internal.Lambda
import com.bank.Scope

class TransferViewModelLazy(val ownerProvider: FragmentOwnerProviderB, val scope: Scope) :
    Lambda<AddTransferFromCardViewModel>(0), () -> AddTransferFromCardViewModel {

    override fun invoke(): AddTransferFromCardViewModel {
        // Resolved against the fragment, so it is cleared together with this screen.
        return KoinResolver.resolveViewModel(ownerProvider.fragment, AddTransferFromCardViewModel::class, null, null, scope) as AddTransferFromCardViewModel
    }
}
