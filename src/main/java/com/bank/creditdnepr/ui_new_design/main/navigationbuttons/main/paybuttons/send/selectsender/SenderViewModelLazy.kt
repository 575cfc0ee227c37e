/*
 * Looks up P2pSelectSenderViewModel through Koin in the given scope, using the store of whatever
 * activity ActivityProvider returns at call time, so fragments of that activity resolving this
 * class by class alone share one instance.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import kotlin.jvm.internal.Lambda
import com.bank.P2pSelectSenderViewModel
import org.koin.core.scope.Scope
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

// Resolves the view model scoped to the hosting activity
class SenderViewModelLazy(val activityProvider: ActivityProvider, val scope: Scope) :
    Lambda<P2pSelectSenderViewModel>(0), () -> P2pSelectSenderViewModel {

    override fun invoke(): P2pSelectSenderViewModel {
        // Throws if called before the fragment is attached, because ActivityProvider uses
        // requireActivity.
        return resolveViewModel(P2pSelectSenderViewModel::class, (activityProvider.invoke()).viewModelStore, null, CreationExtras.Empty, null, scope, null) as P2pSelectSenderViewModel
    }
}
