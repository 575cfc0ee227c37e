/*
 * Returns the ViewModelStore of whatever ownerProducer supplies, which must implement
 * ViewModelStoreOwner or the cast throws.
 */
package com.bank

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerProducer: OwnerProducer):Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
