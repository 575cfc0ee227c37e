/*
 * Gives the ViewModelStore of the fragment's host activity, so view models stored there share the
 * activity's lifetime.
 */
package com.bank

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ActivityStoreProvider2(
    private val activityProvider: ActivityProvider2
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val activity = activityProvider.invoke() as ViewModelStoreOwner
        return activity.viewModelStore
    }
}
