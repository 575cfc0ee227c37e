package com.bank

import java.util.Collections
import java.util.LinkedHashMap

/**
 * Provides methods that return unmodifiable copies of collections.
 */
object CollectionUtils3 {
    /**
     * Returns an [unmodifiable view][Collections.unmodifiableList] of a
     * copy of the specified list; an empty or a singleton list for zero or one element.
     */
    @JvmStatic
    fun <T> ArrayList<T>.toUnmodifiableList(): List<T> =
        when (size) {
            // Zero or one element gives a shared immutable list instead of a fresh copy.
            0 -> emptyList()
            1 -> Collections.singletonList(first())
            else -> Collections.unmodifiableList(ArrayList(this))
        }

    /**
     * Returns an [unmodifiable view][Collections.unmodifiableMap] of a
     * copy of the specified map; an empty or a singleton map for zero or one entry.
     */
    @JvmStatic
    fun <K, V> Map<K, V>.toUnmodifiableMap(): Map<K, V> =
        when (size) {
            // Zero or one entry gives a shared immutable map; larger maps are copied into a
            // LinkedHashMap so iteration order is kept.
            0 -> emptyMap()
            1 -> {
                val entry = entries.first()
                Collections.singletonMap(entry.key, entry.value)
            }
            else -> Collections.unmodifiableMap(LinkedHashMap(this))
        }
}
