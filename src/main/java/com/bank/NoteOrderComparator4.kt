/*
 * Orders notes ascending by their order value, with compareValues placing a null order first.
 */
package com.bank

import com.bank.domain.model.opencreditcard.Note
import java.util.Comparator

class NoteOrderComparator4<T : Note> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int = compareValues(o1.order, o2.order)

}
