package com.bank

class AccountsViewModelProducer(
	@JvmField val ownerProducer: OwnerFragmentProvider,
	@JvmField val scope: Scope
) : Lambda<Any?>(0), Function0<Any?> {

	override fun invoke(): Any? {
		// Fragment scope, so AccountsViewModel is cleared with this fragment.
		return KoinResolver.resolveViewModel(ownerProducer.fragment, AccountsViewModel::class, null, null, scope)
	}
}
