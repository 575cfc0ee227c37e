/*
 * Sorts mail items by their order value, in ascending order.
 */
package com.bank

import java.util.Comparator

class ValueComparator<T> : Comparator<MailItem> {
    override fun compare(o1: MailItem, o2: MailItem): Int {
        return compareValues(o1.order, o2.order)
    }
}
