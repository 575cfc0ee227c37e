package com.bank

/**
 * Base for values over [T] that can be combined or intersected with another value.
 */

internal abstract class Combinable<T : Combinable<out T>> {

    abstract val upperBound: KClassRef<out T>
    abstract fun combineWith(other: Combinable<*>): CombinationResult
    /**
     * Unlike combineWith, intersecting may produce no result, signalled by null.
     */
    abstract fun intersectWith(other: Combinable<*>): CombinationResult?
}
