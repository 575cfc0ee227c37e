/*
 * Wraps the delegate ArrayList's ListIterator with its directions swapped. next reads the
 * delegate's previous element, hasNext checks hasPrevious, and each index is mirrored as lastIndex
 * minus the delegate's opposite index. The start position is validated with checkIndexForAdd.
 */
package com.bank

class WrappedListIterator<T>(
    private val outer: ArrayListWrapper<T>,
    index: Int,
) : MutableListIterator<T> {
    private val delegate = outer.delegate.listIterator(IndexChecks.checkIndexForAdd(index, outer))

    override fun add(element: T) {
        delegate.add(element)
        // Stepping back leaves the new element on the reversed previous side, so the next call to
        // next() is unaffected by the insert.
        delegate.previous()
    }

    override fun hasNext() = delegate.hasPrevious()

    override fun hasPrevious() = delegate.hasNext()

    override fun next() = delegate.previous()

    override fun nextIndex() = ListIndices.lastIndex(outer) - delegate.previousIndex()

    override fun previous() = delegate.next()

    override fun previousIndex() = ListIndices.lastIndex(outer) - delegate.nextIndex()

    override fun remove() {
        delegate.remove()
    }

    override fun set(element: T) {
        delegate.set(element)
    }
}
