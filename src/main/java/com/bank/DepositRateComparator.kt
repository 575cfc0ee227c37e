package com.bank

import com.bank.domain.model.deposits.DepositTermRangeDomain
import java.util.Comparator

// Orders deposit term ranges by total rate, highest first.
class DepositRateComparator<T> : Comparator<Any?> {
	override fun compare(first: Any?, second: Any?): Int {
		// Arguments are swapped so larger rates sort first; both values must be
		// DepositTermRangeDomain or the casts throw.
		return compareValues((second as DepositTermRangeDomain).percentTotalRate, (first as DepositTermRangeDomain).percentTotalRate)
	}
}
