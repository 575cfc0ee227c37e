/*
 * Declares a value source that also accepts offered elements and can be closed with a cause.
 */
package com.bank

interface ChannelSink<T> : ValueSource<T> {
    fun offer(element: T): Boolean

    fun close(cause: Throwable): Boolean
}
