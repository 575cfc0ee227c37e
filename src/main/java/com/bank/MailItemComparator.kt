/*
 * Compares MailItem values by their order fields alone, delegating to IntCompare.
 */
package com.bank

class MailItemComparator<T> : Comparator<MailItem> {
    override fun compare(o1: MailItem, o2: MailItem): Int {
        return IntCompare.compare(o1.order, o2.order)
    }
}
