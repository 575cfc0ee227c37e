/*
 * Closed range over comparable values that also declares its own ordering check.
 */
package com.bank

interface ComparableClosedRange<T : Comparable<T>> : ClosedComparableRange<T> {
    override fun contains(value: T): Boolean
    fun lessThan(a: T, b: T): Boolean
}
