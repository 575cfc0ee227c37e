/*
 * Returns the hosting activity's ViewModelStore, asking ActivityProvider on each call, so it
 * throws if the fragment is not attached.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(val activityProvider: ActivityProvider) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val viewModelStore = activityProvider.invoke().viewModelStore
        return viewModelStore
    }
}
