/*
 * Declares the sending half of a channel. Elements of type E can be handed over by suspending,
 * immediately or through select, and the channel can be closed with an optional cause that a
 * registered handler observes.
 */
package com.bank

import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.selects.SelectClause2

public interface SendChannel<in E> {
    val isClosedForSend: Boolean

    public val onSend: SelectClause2<E, SendChannel<E>>

    public fun trySend(element: E): ChannelResult<Unit>

    public suspend fun send(element: E)
    public fun close(cause: Throwable? = null): Boolean
    public fun invokeOnClose(handler: (cause: Throwable?) -> Unit)

    @ObsoleteCoroutinesApi
    public fun offer(element: E): Boolean
}
