/*
 * Orders UtilityAccountField values by their index; any other argument makes the cast throw.
 */
package com.bank

import com.bank.domain.model.utilities.UtilityAccountField

class UtilityFieldIndexComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return IntCompare.compareValues((a as UtilityAccountField).index, (b as UtilityAccountField).index)
    }
}
