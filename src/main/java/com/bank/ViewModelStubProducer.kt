/*
 * Resolves ViewModelStub through Koin in the given scope and stores it in the parent activity's
 * ViewModelStore, so it is shared with that activity. requireActivity throws if the fragment is
 * detached.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.annotation.KoinInternalApi

class ViewModelStubProducer(
	@JvmField val activityProvider: ParentActivityProvider,
	@JvmField val scope: Scope
) : Lambda<Any?>(0), Function0<Any?> {

	override fun invoke(): Any? {
		return resolveViewModel(ViewModelStub::class, (activityProvider.invoke() as ViewModelStoreOwner).viewModelStore, null, CreationExtras.Empty, null, scope, null)
	}
}
