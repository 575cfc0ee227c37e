package com.bank

class ProfileViewModelProducer(
	@JvmField val ownerProducer: OwnerFragmentProvider2,
	@JvmField val scope: Scope
) : Lambda<Any?>(0), Function0<Any?> {

	override fun invoke(): Any? {
		// Fragment scope, so ProfileViewModel is cleared with this fragment.
		return KoinResolver.resolveViewModel(ownerProducer.fragment, ProfileViewModel::class, null, null, scope)
	}
}
