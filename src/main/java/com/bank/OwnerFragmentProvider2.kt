/*
 * Returns the fragment itself, used here as a ViewModelStoreOwner.
 */
package com.bank

import kotlin.jvm.internal.Lambda

class OwnerFragmentProvider2(@JvmField val fragment: DepositCalculatorFragment) : Lambda<Any?>(0), Function0<Any?> {

	override fun invoke(): Any? {
		return fragment
	}
}
