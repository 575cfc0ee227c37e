/*
 * Returns the host activity's ViewModelStore, so view models kept there are scoped to the
 * activity, not the fragment.
 */
package com.bank

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ActivityStoreProvider(private val activityProvider: ActivityProvider) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val activity = activityProvider.invoke() as ViewModelStoreOwner
        return activity.viewModelStore
    }
}
