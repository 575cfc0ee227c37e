package com.bank

import com.bank.domain.model.deposits.DepositTermRangeDomain
import java.util.Comparator

// Orders deposit term ranges by total rate, highest first.
class DepositRateComparator : Comparator<DepositTermRangeDomain> {
	override fun compare(first: DepositTermRangeDomain, second: DepositTermRangeDomain): Int {
		// Arguments are swapped so larger rates sort first.
		return compareValues(second.percentTotalRate, first.percentTotalRate)
	}
}
