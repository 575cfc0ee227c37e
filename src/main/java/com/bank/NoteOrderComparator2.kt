/*
 * Orders Note elements by ascending order through compareValues; a non-Note element throws
 * ClassCastException.
 */
package com.bank

import com.bank.domain.model.auth.Note
import java.util.Comparator

class NoteOrderComparator2<T> : Comparator<T> {
    override fun compare(e1: T, e2: T): Int = compareValues((e1 as Note).order, (e2 as Note).order)
}
