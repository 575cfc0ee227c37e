/*
 * Compares notes by their order property, so sorting puts them ascending.
 */
package com.bank

import com.bank.domain.model.opencreditcard.Note

internal class NoteOrderComparator3<T : Note> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues(a.order, b.order)
        }
    }
