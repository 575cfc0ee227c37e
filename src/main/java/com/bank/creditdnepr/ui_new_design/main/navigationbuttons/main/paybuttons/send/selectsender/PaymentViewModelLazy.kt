package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import com.bank.AccountsViewModel
import com.bank.KoinResolver
import kotlin.jvm.internal.Lambda
import com.bank.Scope

class PaymentViewModelLazy(val ownerProvider: FragmentOwnerProvider, val scope: Scope) :
    Lambda<AccountsViewModel>(0), () -> AccountsViewModel {

    override fun invoke(): AccountsViewModel {
        // Resolved against the fragment, so this instance lives only as long as the fragment.
        return KoinResolver.resolveViewModel(ownerProvider.fragment, AccountsViewModel::class, null, null, scope) as AccountsViewModel
    }
}
