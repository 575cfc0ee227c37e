package com.bank

/**
 * Collection helpers called as CollectionUtils2.first(list) and so on, by code written against
 * the Kotlin collection functions as static calls. Each does what the Kotlin function of the same
 * (or the named) meaning does.
 */
object CollectionUtils2 {

    /**
     * Throws NoSuchElementException for an empty list, and NullPointerException for null.
     */
    @JvmStatic
    fun <T> first(list: List<T>?): T = list!!.first()

    @JvmStatic
    fun <T> first(iterable: Iterable<T>?): T = iterable!!.first()

    @JvmStatic
    fun <T> firstItem(list: List<T>): T = list.first()

    @JvmStatic
    fun <T> pickElement(list: List<T>): T = list.first()

    @JvmStatic
    fun <T> firstOrNull(list: List<T>?): T? = list?.firstOrNull()

    @JvmStatic
    fun <T> itemOrNull(list: List<T>?): T? = list?.firstOrNull()

    @JvmStatic
    fun <T> fallbackItem(list: List<T>?): T? = list?.firstOrNull()

    @JvmStatic
    fun <T> lastItem(list: List<T>): T = list.last()

    @JvmStatic
    fun <T> lastOrNull(list: List<T>?): T? = list?.lastOrNull()

    @JvmStatic
    fun <T> singleItem(iterable: Iterable<T>): T = iterable.single()

    @JvmStatic
    fun <T> singleOrNull(iterable: Iterable<T>): T? = iterable.singleOrNull()

    /**
     * Null when index is outside the list.
     */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> toList(iterable: Iterable<T>): List<T> = iterable.toList()

    @JvmStatic
    fun <T> toList(array: Array<out T>): List<T> = array.toList()

    @JvmStatic
    fun <T> toMutableList(iterable: Iterable<T>): MutableList<T> = iterable.toMutableList()

    @JvmStatic
    fun <T> toArrayList(iterable: Iterable<T>): ArrayList<T> = ArrayList(iterable.toList())

    @JvmStatic
    fun <T> toSet(iterable: Iterable<T>): Set<T> = iterable.toSet()

    @JvmStatic
    fun <T> take(iterable: Iterable<T>, n: Int): List<T> = iterable.take(n)

    @JvmStatic
    fun <T> plus(first: Collection<T>, second: Iterable<T>): List<T> = first + second

    @JvmStatic
    fun <T> sortedWith(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> =
        iterable.sortedWith(comparator)

    @JvmStatic
    fun <T> sortedCopy(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> =
        iterable.sortedWith(comparator)

    /**
     * A collection as it is; other iterables are copied into a list.
     */
    @JvmStatic
    fun <T> asCollection(iterable: Iterable<T>): Collection<T> =
        iterable as? Collection<T> ?: iterable.toList()

    /**
     * The size of a collection, or the default for other iterables (a capacity hint).
     */
    @JvmStatic
    fun <T> collectionSizeOrDefault(iterable: Iterable<T>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default

    /**
     * Callers carried over from compiled code pass a trailing default-argument mask; it is
     * ignored.
     */
    @JvmStatic
    fun <T> joinToString(
        iterable: Iterable<T>,
        separator: CharSequence = ", ",
        prefix: CharSequence? = null,
        postfix: CharSequence? = null,
        transform: ((T) -> CharSequence)? = null,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0
    ): String = iterable.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)

    @JvmStatic
    fun <T> join(
        iterable: Iterable<T>,
        separator: CharSequence = ", ",
        prefix: CharSequence? = null,
        postfix: CharSequence? = null,
        transform: ((T) -> CharSequence)? = null,
        defaultsMask: Int = 0
    ): String = joinToString(iterable, separator, prefix, postfix, transform, defaultsMask)
}
