/*
 * Returns the fragment's host activity; requireActivity throws while the fragment is detached.
 */
package com.bank

import kotlin.jvm.internal.Lambda

class HostActivityProvider(@JvmField val fragment: DepositCalculatorFragment) : Lambda<Any?>(0), Function0<Any?> {

	override fun invoke(): Any? {
		return fragment.requireActivity()
	}
}
