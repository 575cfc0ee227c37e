/*
 * Gives the ViewModelStore owned by the fragment itself, tying stored view models to that
 * fragment's lifetime.
 */
package com.bank

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentStoreProvider2(
    private val fragmentProvider: FragmentProvider2
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val activity = fragmentProvider.invoke() as ViewModelStoreOwner
        return activity.viewModelStore
    }
}
