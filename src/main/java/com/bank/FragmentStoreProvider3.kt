/*
 * Yields the fragment's own ViewModelStore, so anything stored there is scoped to the fragment,
 * not its activity.
 */
package com.bank

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentStoreProvider3(
    private val fragmentProvider: FragmentProvider3
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        val owner = fragmentProvider.invoke() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
