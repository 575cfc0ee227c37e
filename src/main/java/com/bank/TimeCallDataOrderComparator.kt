/*
 * Orders TimeCallDataDomain entries by their order field, ascending, using compareValues.
 */
package com.bank

import com.bank.domain.model.get_data_call.TimeCallDataDomain

class TimeCallDataOrderComparator<T> : Comparator<TimeCallDataDomain> {
    override fun compare(a: TimeCallDataDomain, b: TimeCallDataDomain): Int = compareValues(a.order, b.order)
}
