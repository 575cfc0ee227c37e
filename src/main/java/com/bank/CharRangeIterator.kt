/*
 * Walks character codes from first toward last by step, handing out last as the final value.
 */
package com.bank

class CharRangeIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    val last = last.code

    var hasNext = if (step > 0) first <= last else first >= last

    var next = if (hasNext) first.code else last.code

    public override fun nextChar(): Char {
        val value = next
        // Reaching last clears hasNext, so calling again there throws NoSuchElementException.
        if (value == this.last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }

    override fun hasNext(): Boolean = hasNext
}
