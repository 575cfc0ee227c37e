/*
 * Read-only List<Int> that wraps an IntArray without copying it, so size, lookups and reads all go
 * to the array and later writes to the array show through.
 */
package com.bank

import java.util.RandomAccess

internal class IntArrayList(private val values: IntArray) : AbstractList<Int>(), RandomAccess {

    override val size: Int
        get() = values.size

    override fun contains(element: Int): Boolean = values.contains(element)

    override fun get(index: Int): Int = values[index]

    override fun indexOf(element: Int): Int = values.indexOf(element)

    override fun isEmpty(): Boolean = values.isEmpty()

    override fun lastIndexOf(element: Int): Int = values.lastIndexOf(element)
}
