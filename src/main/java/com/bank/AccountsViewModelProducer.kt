/*
 * Resolves AccountsViewModel through Koin in the given scope and stores it in the fragment's own
 * ViewModelStore. It passes no key, qualifier or parameters, and empty creation extras.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.annotation.KoinInternalApi

class AccountsViewModelProducer(
	@JvmField val ownerProducer: OwnerFragmentProvider,
	@JvmField val scope: Scope
) : Lambda<Any?>(0), Function0<Any?> {

	override fun invoke(): Any? {
		return resolveViewModel(AccountsViewModel::class, ownerProducer.fragment.viewModelStore, null, CreationExtras.Empty, null, scope, null)
	}
}
