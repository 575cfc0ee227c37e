/*
 * Returns the fragment's own ViewModelStore, so view models kept there are cleared with the
 * fragment, not the activity.
 */
package com.bank

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentStoreProvider(
    private val fragmentProvider: FragmentProvider
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val fragment = fragmentProvider.invoke() as ViewModelStoreOwner
        return fragment.viewModelStore
    }
}
