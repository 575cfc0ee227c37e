/*
 * Orders items by UserRecord.createdAt; an item that is not a UserRecord fails the cast.
 */
package com.bank

import java.util.Comparator

class FieldComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return IntCompare.compareValues((a as UserRecord).createdAt, (b as UserRecord).createdAt)
    }
}
