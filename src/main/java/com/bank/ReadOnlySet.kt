/*
 * Base for read-only sets that compares and hashes by content, without regard to order.
 */
package com.bank

abstract class ReadOnlySet<E> : ReadOnlyCollection<E>(), Set<E> {
    override fun iterator(): Iterator<E> {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    /**
     * Two sets are equal when their sizes match and this set contains every element of the other
     * set.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Set<*>) {
            return false
        }
        @Suppress("UNCHECKED_CAST")
        return if (size != other.size) false else containsAll(other as Collection<E>)
    }

    /**
     * The hash is the sum of the element hashes, with null counting as 0, so the order of elements
     * does not change it.
     */
    override fun hashCode(): Int {
        var hash = 0
        for (obj in this) {
            hash += obj?.hashCode() ?: 0
        }
        return hash
    }

    companion object
}
