/*
 * Resolves an AccountsViewModel through Koin in the given scope, stored in the fragment's own
 * ViewModelStore so its lifetime follows that fragment.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import com.bank.AccountsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class PaymentViewModelLazy(val ownerProvider: FragmentOwnerProvider, val scope: Scope) :
    Lambda<AccountsViewModel>(0), () -> AccountsViewModel {

    override fun invoke(): AccountsViewModel {
        // Reads the fragment field directly instead of calling invoke; both give the same
        // fragment, and the lookup goes by class alone.
        return resolveViewModel(AccountsViewModel::class, ownerProvider.fragment.viewModelStore, null, CreationExtras.Empty, null, scope, null) as AccountsViewModel
    }
}
