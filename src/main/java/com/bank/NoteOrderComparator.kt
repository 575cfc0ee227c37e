/*
 * Orders Note values by ascending order; any argument that is not a Note throws
 * ClassCastException.
 */
package com.bank

import com.bank.domain.model.auth.Note
import java.util.Comparator

class NoteOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Note).order, (o2 as Note).order)
    }
}
