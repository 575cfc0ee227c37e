/*
 * Wraps a map from keys to cache entries as a value: equality and hash come from the map alone,
 * and iteration yields key-entry pairs. A nested builder starts from an empty map or from an
 * existing Parameters' map. Because entries carry no state, two instances with the same keys
 * compare equal.
 */
package com.bank

class Parameters(
    val entries: Map<String, CacheEntry> = MapUtils.createMap()
) : Iterable<Pair<String, Parameters.CacheEntry>>, FloatIterableMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is Parameters) {
            if (entries == other.entries) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun iterator(): Iterator<Pair<String, CacheEntry>> {
        // Snapshots the map into a list sized to it. The returned iterator therefore does not see
        // later map changes, and a map of n entries yields n pairs in the map's own order.
        val destination = ArrayList<Pair<String, CacheEntry>>(entries.size)
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val element = Pair(entry.key, entry.value)
            destination.add(element)
        }
        return destination.iterator()
    }

    override fun toString(): String {
        return "Parameters(entries=" + entries + ")"
    }

    class Builder {

        /**
         * A LinkedHashMap keeps entries in the order they were added.
         */
        val entries: LinkedHashMap<String, CacheEntry>

        constructor() {
            entries = LinkedHashMap()
        }

        constructor(parameters: Parameters) {
            entries = MapUtils.copyMap(parameters.entries)
        }
    }

    class CacheEntry {

        // Entries hold no state of their own, so any two are equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other is CacheEntry) {
                return true
            }

            return false
        }

        override fun hashCode(): Int {
            // The hash is constant to match equals, which treats every CacheEntry as equal.
            return 0
        }

        override fun toString(): String {
            return "Entry(value=null, memoryCacheKey=null)"
        }
    }

    companion object {
        /**
         * Shared instance with an empty map. It compares equal to any other Parameters whose map
         * is empty.
         */
        val EMPTY = Parameters()
    }
}
