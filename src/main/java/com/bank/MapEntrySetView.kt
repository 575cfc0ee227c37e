/*
 * Presents the entries of a BackingMap as a mutable set view. Size, emptiness, membership,
 * iteration and clearing go straight to the backing map, so changes show on both sides. Adding
 * entries throws UnsupportedOperationException, and every removal path calls checkIsMutable on the
 * map first.
 */
package com.bank

class MapEntrySetView<K, V>(val backing: BackingMap<K, V>) :
    EntrySetBase<MutableMap.MutableEntry<K, V>>() {
    override val size: Int
        get() = backing.size

    override fun isEmpty() = backing.isEmpty()

    override fun add(element: MutableMap.MutableEntry<K, V>) = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>) =
        throw UnsupportedOperationException()

    override fun clear() = backing.clear()
    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>) =
        backing.containsAllEntries(elements)
    override fun containsEntry(element: MutableMap.MutableEntry<K, V>) = backing.containsEntry(element)
    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        BackingMap.EntriesIterator(backing)

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        backing.checkIsMutable()
        val index = backing.findKey(element.key)
        if (index < 0) return false
        // An entry is removed only when both key and value match; a key that is present with a
        // different value leaves the map unchanged and returns false.
        if (backing.valuesArray!![index] != element.value) return false
        backing.removeKeyAt(index)
        return true
    }

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
