/*
 * Sorts SkinItem values in ascending order of their order property, using compareValues.
 */
package com.bank

import java.util.Comparator

class SkinComparator<T> : Comparator<SkinItem> {

    override fun compare(a: SkinItem, b: SkinItem): Int {
        return compareValues(a.order, b.order)
    }
}
