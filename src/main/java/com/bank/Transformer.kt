package com.bank

/**
 * Single-method interface, so it can be written as a lambda.
 */
fun interface Transformer<T, V> {
    /**
     * Maps [input] to a value of type [V] for the given [size].
     */
    fun transform(input: T, size: SizeResolver): V
}
