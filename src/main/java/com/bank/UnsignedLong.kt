/*
 * Holds a Long read as an unsigned 64-bit number, for comparing and printing.
 */
package com.bank

@JvmInline
internal value class UnsignedLong(private val data: Long) : Comparable<UnsignedLong> {
    override fun compareTo(other: UnsignedLong): Int {
        // Flipping the sign bit maps unsigned order onto signed order: -1, the largest unsigned
        // value, becomes Long.MAX_VALUE, and 0 becomes Long.MIN_VALUE.
        return (data xor Long.MIN_VALUE).compareTo(other.data xor Long.MIN_VALUE)
    }

    override fun toString(): String {
        if (data >= 0L) {
            return data.toString(10)
        }
        // Беззнаковое деление на 10: сдвиг вправо убирает знаковый бит
        var quotient = ((data ushr 1) / 10L) shl 1
        var remainder = data - quotient * 10L
        if (remainder >= 10L) {
            remainder -= 10L
            quotient += 1L
        }
        return quotient.toString(10) + remainder.toString(10)
    }

    companion object
}
