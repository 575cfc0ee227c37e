/*
 * Returns the fragment's own ViewModelStore, so view models kept there belong to the fragment, not
 * its activity.
 */
package com.bank

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerViewModelStoreProducer2(@JvmField val ownerProducer: OwnerFragmentProvider2) : Lambda<Any?>(0), Function0<Any?> {

	override fun invoke(): Any? {
		return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
	}
}
