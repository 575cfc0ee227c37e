/*
 * Adapts a java.util.ArrayList to IList by forwarding every read and write to the wrapped
 * delegate, with each index passed first through IndexChecks: checkIndex for get, set and
 * removeAt, checkIndexForAdd for insertion. Iteration is handed to WrappedListIterator, which
 * walks the delegate's own iterator in the opposite direction.
 */
package com.bank

import java.util.ArrayList

/**
 * A mutable view of an ArrayList that exposes its elements in reverse order.
 */
class ArrayListWrapper<T>(@JvmField val delegate: ArrayList<T>) : IList<T>() {
    override val size get() = delegate.size

    override fun get(index: Int): T {
        return delegate[IndexChecks.checkIndex(index, this)]
    }

    override fun set(index: Int, element: T): T {
        return delegate.set(IndexChecks.checkIndex(index, this), element)
    }

    override fun add(index: Int, element: T) {
        delegate.add(IndexChecks.checkIndexForAdd(index, this), element)
    }

    override fun removeAt(index: Int): T {
        return delegate.removeAt(IndexChecks.checkIndex(index, this))
    }

    override fun clear() = delegate.clear()

    /**
     * iterator() and listIterator() both start from index 0; only listIterator(index) picks
     * another start.
     */
    override fun iterator() = WrappedListIterator(this, 0)

    override fun listIterator() = WrappedListIterator(this, 0)

    override fun listIterator(index: Int) = WrappedListIterator(this, index)
}
