package com.bank

/**
 * Returns a set containing all elements of the original set minus the elements from the given [elements] collection.
 */
public operator fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
    // Any non-collection iterable is materialised once, so a one-shot sequence is not consumed
    // twice by the checks below.
    val other = elements.convertToListIfNotCollection()
    if (other.isEmpty()) {
        // With nothing to subtract the result is still a fresh copy, never the receiver itself.
        return this.toSet()
    }
    if (other is Set) {
        // A set argument gives constant-time lookups while the receiver's iteration order is kept.
        return this.filterNotTo(LinkedHashSet<T>()) { it in other }
    }
    val result = LinkedHashSet<T>(this)
    result.removeAll(other)
    return result
}

/**
 * Returns a set containing all elements of the original set except the given [element].
 */
public operator fun <T> Set<T>.minus(element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(mapCapacity(size))
    var removed = false
    // Only the first equal element is dropped; in a set at most one element can match, so the flag
    // just skips further comparisons.
    return this.filterTo(result) { if (!removed && it == element) { removed = true; false } else true }
}

/**
 * Returns a set containing all elements of the original set plus all elements from a given [elements] collection.
 */
public operator fun <T> Set<T>.plus(elements: Iterable<T>): LinkedHashSet<T> {
    val otherSize = if (elements is Collection<*>) elements.size else null
    // When the argument size is unknown, capacity is guessed as twice the receiver size, e.g. 10
    // elements reserve room for 20.
    val result = LinkedHashSet<T>(mapCapacity(otherSize?.let { this.size + it } ?: this.size * 2))
    result.addAll(this)
    result.addAll(elements)
    return result
}

/**
 * Returns a set containing all elements of the original set plus the given [element].
 */
public operator fun <T> Set<T>.plus(element: T): LinkedHashSet<T> {
    // One extra slot covers the added element, which is ignored if already present.
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}
