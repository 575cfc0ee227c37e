/*
 * Read-only window over a list: index i reads list[offset + i] and is bounded by count, so offset
 * 2 with count 3 maps index 0 to element 2.
 */
package com.bank

import java.util.RandomAccess

class SubListView<E>(
    private val list: List<E>
) : ReadOnlyListBase<E>(), RandomAccess {

    var offset = 0

    var count = 0

    override val size: Int
        get() = count

    override fun get(index: Int): E {
        ReadOnlyListBase.checkElementIndex(index, count)
        return this.list[offset + index]
    }
}
