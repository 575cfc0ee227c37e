package com.bank

import androidx.lifecycle.ViewModelStoreOwner

class AgreementViewModelProducer(
	@JvmField val activityProvider: HostActivityProvider,
	@JvmField val scope: Scope
) : Lambda<Any?>(0), Function0<Any?> {

	override fun invoke(): Any? {
		// Scoped to the activity, so every fragment of that activity shares one
		// AgreementViewModel.
		return KoinResolver.resolveViewModel(activityProvider.invoke() as ViewModelStoreOwner, AgreementViewModel::class, null, null, scope)
	}
}
