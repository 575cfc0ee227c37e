/*
 * Ties a coroutine's end to a wrapped channel: normal completion closes the channel with no cause,
 * and cancellation closes it with the failure.
 */
package com.bank

import kotlin.coroutines.CoroutineContext

class ActorChannel<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : AbstractChannelBase<E>(parentContext, channel), ActorScopeLike<E> {
    override fun getChannel(): ChannelRef<E> = this
    
    override fun onCompleted(readVarResult: Any?) {
        val r = readVarResult as Unit
        innerChannel.close(null)
    }

    override fun onCancelled(existingSubscriptions: Throwable, readPayload: Boolean) {
        val any = innerChannel.closeWithCause(existingSubscriptions, false)
        // The failure goes to the context's exception handler only when the close call returns
        // false and readPayload is false; in every other case it is dropped here.
        if (!any && !readPayload) {
            coroutineContext.handleCoroutineException(existingSubscriptions)
        }
    }

}
