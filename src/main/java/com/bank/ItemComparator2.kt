/*
 * Orders items by AccountActionButton order; any other element type throws ClassCastException.
 */
package com.bank

class ItemComparator2<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as AccountActionButton).order, (o2 as AccountActionButton).order)
    }
}
