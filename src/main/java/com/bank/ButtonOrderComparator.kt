/*
 * Sorts items as Button by their order field; any item that is not a Button makes the cast throw.
 */
package com.bank

import com.bank.domain.model.design.Button
import java.util.Comparator

class ButtonOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Button).order, (o2 as Button).order)
    }

}
