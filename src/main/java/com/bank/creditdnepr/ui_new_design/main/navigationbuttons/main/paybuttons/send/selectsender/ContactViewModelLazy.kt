package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import com.bank.DesignViewModel
import com.bank.KoinResolver
import kotlin.jvm.internal.Lambda
import com.bank.Scope

class ContactViewModelLazy(val ownerProvider: FragmentOwnerProviderC, val scope: Scope) :
    Lambda<DesignViewModel>(0), () -> DesignViewModel {

    override fun invoke(): DesignViewModel {
        // Resolved against the fragment rather than the activity, so it is not shared.
        return KoinResolver.resolveViewModel(ownerProvider.fragment, DesignViewModel::class, null, null, scope) as DesignViewModel
    }
}
