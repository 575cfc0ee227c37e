/*
 * Orders cashback statements by operDateTime in descending order, comparing b before a; any other
 * element type fails the cast.
 */
package com.bank

import com.bank.domain.model.cashback.CashbackStatement
import java.util.Comparator

class CashbackOperDateTimeComparator<T : Any> :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (b as CashbackStatement).operDateTime,
            (a as CashbackStatement).operDateTime
        )
    }
}
