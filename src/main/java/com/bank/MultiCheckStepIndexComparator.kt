/*
 * Orders MultiCheckStep items ascending by index; any other element type fails the cast.
 */
package com.bank

import com.bank.domain.model.utilities.MultiCheckStep
import java.util.Comparator

class MultiCheckStepIndexComparator<T : Any> :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (a as MultiCheckStep).index,
            (b as MultiCheckStep).index
        )
    }
}
