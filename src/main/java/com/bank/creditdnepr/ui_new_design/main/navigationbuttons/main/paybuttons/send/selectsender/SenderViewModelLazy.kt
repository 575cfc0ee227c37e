package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import com.bank.KoinResolver
import kotlin.jvm.internal.Lambda
import com.bank.P2pSelectSenderViewModel
import com.bank.Scope

// Resolves the view model scoped to the hosting activity
class SenderViewModelLazy(val activityProvider: ActivityProvider, val scope: Scope) :
    Lambda<P2pSelectSenderViewModel>(0), () -> P2pSelectSenderViewModel {

    /**
     * Resolves against the activity, so every fragment in that activity shares one instance.
     */
    override fun invoke(): P2pSelectSenderViewModel {
        return KoinResolver.resolveViewModel(activityProvider.invoke(), P2pSelectSenderViewModel::class, null, null, scope) as P2pSelectSenderViewModel
    }
}
