package com.bank

/**
 * Compares [Comparable] objects in natural order.
 */
internal object NaturalOrder : Comparator<Comparable<Any>> {
    /**
     * Delegates to the first argument's compareTo, so a type mismatch fails there at runtime.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseComparator
}
