package com.bank

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStubProducer(
	@JvmField val activityProvider: ParentActivityProvider,
	@JvmField val scope: Scope
) : Lambda<Any?>(0), Function0<Any?> {

	override fun invoke(): Any? {
		// Activity scope, so the ViewModelStub outlives this fragment.
		return KoinResolver.resolveViewModel(activityProvider.invoke() as ViewModelStoreOwner, ViewModelStub::class, null, null, scope)
	}
}
