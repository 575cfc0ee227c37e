/*
 * Presents an IntArray as a read-only Collection of UnsignedInt. Lookups compare each element's
 * value with the stored ints. Iteration wraps each int in an UnsignedInt as it is returned.
 */
package com.bank

@JvmInline
public value class IntArrayData(
    private val storage: IntArray
) : Collection<UnsignedInt> {
    override val size: Int get() = storage.size

    override fun isEmpty(): Boolean = storage.isEmpty()

    override operator fun contains(element: UnsignedInt): Boolean = storage.contains(element.value)

    override fun containsAll(elements: Collection<UnsignedInt>): Boolean =
        (elements as Collection<*>).all { it is UnsignedInt && storage.contains(it.value) }

    override fun iterator(): kotlin.collections.Iterator<UnsignedInt> = UIntArrayIterator(storage)

    override fun toString(): String = "UIntArray(storage=" + storage.contentToString() + ")"

    private class UIntArrayIterator(private val array: IntArray) : kotlin.collections.Iterator<UnsignedInt> {
        private var index = 0
        override fun hasNext() = index < array.size
        override fun next(): UnsignedInt {
            // Past the end, e.g. a third next() over two ints, it throws with the index "2" as
            // message.
            if (index >= array.size) throw NoSuchElementException(index.toString())
            return UnsignedInt(array[index++])
        }
    }
}
