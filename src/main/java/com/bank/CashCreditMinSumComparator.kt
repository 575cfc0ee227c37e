/*
 * Orders cash-credit models by ascending min_sum_net; despite the generic T, every element must be
 * a CashCreditModelDomain or the cast throws.
 */
package com.bank

import com.bank.domain.model.cashcredit.CashCreditModelDomain
import java.util.Comparator

class CashCreditMinSumComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        o1 as CashCreditModelDomain
        o2 as CashCreditModelDomain
        return compareValues(o1.min_sum_net, o2.min_sum_net)
    }
}
