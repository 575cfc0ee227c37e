package com.bank

/**
 * A [ValueSource] is backed by a [value] that returns the state of data.
 *
 * @param T the type of the value backing this [ValueSource]
 */
interface ValueSource<T: Any>: Deferred {
    /**
     * The synchronously available value [T] of this source of data.
     */
    val value: T

    /**
     * Query the up-to-date value for this source of data.
     *
     * @return the up-to-date or fetched value T of this source of data.
     */
    suspend fun awaitValue(): T
}
