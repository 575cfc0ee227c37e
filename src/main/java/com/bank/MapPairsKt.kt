package com.bank

/**
 * Converts this [Map] to a [List] of pairs containing the same key-value associations
 * as the map, preserving the iteration order of the map's entry set.
 */
fun <K, V> Map<out K, V>.toPairList(): List<Pair<K, V>> {
    // Empty maps return the shared empty list without creating an iterator.
    if (size == 0) {
        return emptyList()
    }
    val iterator = entries.iterator()
    if (!iterator.hasNext()) {
        return emptyList()
    }
    val first = iterator.next()
    if (!iterator.hasNext()) {
        // A one-entry map yields a single-element list instead of allocating an ArrayList.
        return CommentMapper.singletonList(first.toPair())
    }
    // Sized to the map so a two-entry map fills it with no regrowth.
    val result = ArrayList<Pair<K, V>>(size)
    result.add(first.toPair())
    do {
        result.add(iterator.next().toPair())
    } while (iterator.hasNext())
    return result
}
