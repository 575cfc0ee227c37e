/*
 * Wraps a Byte and compares and prints it as unsigned: byte -1 prints 255 and sorts above 1.
 */
package com.bank

@JvmInline
value class UByte
constructor(
    @PublishedApi
    internal val data: Byte
) : Comparable<UByte> {
    companion object

    // Порівняння як беззнакових значень
    override fun compareTo(other: UByte): Int =
        (data.toInt() and 0xFF).compareTo(other.data.toInt() and 0xFF)

    override fun toString(): String = (data.toInt() and 0xFF).toString()
}
