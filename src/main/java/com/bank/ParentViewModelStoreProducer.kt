/*
 * Returns the parent activity's ViewModelStore, so view models kept there are shared with that
 * activity, not the fragment.
 */
package com.bank

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ParentViewModelStoreProducer(@JvmField val activityProvider: ParentActivityProvider) : Lambda<Any?>(0), Function0<Any?> {

	override fun invoke(): Any? {
		return (activityProvider.invoke() as ViewModelStoreOwner).viewModelStore
	}
}
