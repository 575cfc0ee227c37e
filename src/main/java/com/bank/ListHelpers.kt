package com.bank

import java.util.Collections

/**
 * Makes the builder read-only; an empty builder is replaced by the shared empty instance.
 */
fun finishBuilder(builder: ListBuilder<*>): ListBuilder<*> {
    builder.checkIsMutable()
    builder.isReadOnly = true
    // A length of zero or less returns the shared ListBuilder.Empty instead of this builder.
    return if (builder.length <= 0) ListBuilder.Empty else builder
}

fun <E> newBuilder(): ListBuilder<E> = ListBuilder(null)

fun <T> T.singletonListOf(): List<T> = Collections.singletonList(this)

/**
 * Nulls out the element at [index] if it lies within the array.
 */
fun <T> clearElement(index: Int, array: Array<T?>) {
    // Indices past the end are ignored, but a negative index still throws.
    if (index < array.size) {
        array[index] = null
    }
}
