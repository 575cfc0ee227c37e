/*
 * Orders Option values by ascending order; compareValues places a null order before any value.
 */
package com.bank

import com.bank.domain.model.design.Option

class OptionOrderComparator<T> : Comparator<Option> {
    override fun compare(o1: Option, o2: Option): Int {
        return compareValues(o1.order, o2.order)
    }
}
