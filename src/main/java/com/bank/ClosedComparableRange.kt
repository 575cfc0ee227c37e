package com.bank

/**
 * An immutable closed range that is defined by its [start] and [endInclusive] values.
 */
public interface ClosedComparableRange<T : Comparable<T>> {
    /**
     * The minimum value in the range.
     */
    public val start: T

    /**
     * The maximum value in the range (inclusive).
     */
    public val endInclusive: T

    /**
     * Checks whether the range is empty.
     */
    public fun isEmpty(): Boolean
}
