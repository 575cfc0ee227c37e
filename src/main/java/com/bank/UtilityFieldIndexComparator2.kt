/*
 * Orders UtilityAccountField items by index through compareValues; a null argument or any other
 * type makes the casts throw.
 */
package com.bank

import com.bank.domain.model.utilities.UtilityAccountField

class UtilityFieldIndexComparator2<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val left = a as UtilityAccountField
        val right = b as UtilityAccountField
        return compareValues(left.index, right.index)
    }
}
