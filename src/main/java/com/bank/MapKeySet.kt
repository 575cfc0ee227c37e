/*
 * Exposes a MapBuilder's keys as a mutable set view. Reads and removals go straight to the backing
 * map, so changes show in both directions. Adding is rejected because a key cannot be added
 * without a value.
 */
package com.bank

class MapKeySet<E>(val backing: MapBuilder<E, *>) : SizedSet<E>() {

    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun iterator(): MutableIterator<E> = MapBuilder.MapIterator(backing)

    override fun add(element: E): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    /**
     * checkIsMutable runs before the lookup, so a call on a non-mutable builder fails even when
     * the key is absent.
     */
    override fun remove(element: E): Boolean {
        backing.checkIsMutable()
        val foundIndex = backing.indexOf(element)
        if (foundIndex < 0) return false
        backing.removeKeysAt(foundIndex)
        return true
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun clear() = backing.clear()
}
