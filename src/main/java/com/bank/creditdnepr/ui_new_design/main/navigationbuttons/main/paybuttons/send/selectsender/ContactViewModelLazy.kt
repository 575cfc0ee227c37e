/*
 * Resolves a DesignViewModel through Koin in the given scope, keeping it in the fragment's own
 * ViewModelStore so it is tied to the fragment, not the activity.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import com.bank.DesignViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class ContactViewModelLazy(val ownerProvider: FragmentOwnerProviderC, val scope: Scope) :
    Lambda<DesignViewModel>(0), () -> DesignViewModel {

    override fun invoke(): DesignViewModel {
        // Qualifier, key and parameters are null and the extras are empty, so the lookup in that
        // store goes by the view model class alone.
        return resolveViewModel(DesignViewModel::class, ownerProvider.fragment.viewModelStore, null, CreationExtras.Empty, null, scope, null) as DesignViewModel
    }
}
