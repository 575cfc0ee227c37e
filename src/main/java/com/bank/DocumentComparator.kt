/*
 * Sorts FilesDomain objects by ascending order; any other argument type throws ClassCastException.
 */
package com.bank

import com.bank.domain.model.auth.FilesDomain

class DocumentComparator<T> : Comparator<Any> {
	override fun compare(left: Any, right: Any): Int {
		val filesDomain = left as FilesDomain
		val filesDomain2 = right as FilesDomain
		return compareValues(filesDomain.order, filesDomain2.order)
	}
}
