/*
 * Yields integers from start toward last in increments of step, stopping once the value equal to
 * last has been returned.
 */
package com.bank

import java.util.NoSuchElementException

class IntRangeIterator(start: Int, last: Int, val step: Int) : IntIterator() {
    val last = last
    var hasNext = if (step > 0) start <= last else start >= last
    var next = if (hasNext) start else last

    override fun hasNext(): Boolean = hasNext

    /**
     * For start 1, last 3, step 1 it returns 1, 2, then 3, which clears hasNext; any further call
     * throws, as it does at once for an empty range.
     */
    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
