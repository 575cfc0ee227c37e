/*
 * Sorts GovExchangeLimit values ascending by order; compareValues ranks a null as smallest.
 */
package com.bank

import com.bank.domain.model.limits.GovExchangeLimit
import java.util.Comparator

class GovExchangeLimitOrderComparator<T>: Comparator<GovExchangeLimit> {
    override fun compare(limit1: GovExchangeLimit, limit2: GovExchangeLimit): Int {
        return compareValues(limit1.order, limit2.order)
    }
}
