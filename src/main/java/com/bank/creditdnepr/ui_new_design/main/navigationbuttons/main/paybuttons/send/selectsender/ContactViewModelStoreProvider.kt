/*
 * Returns the ViewModelStore of the fragment held by FragmentOwnerProviderC, reading it again on
 * every call instead of keeping it.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ContactViewModelStoreProvider(val ownerProvider: FragmentOwnerProviderC) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val viewModelStore = ownerProvider.invoke().viewModelStore
        return viewModelStore
    }
}
