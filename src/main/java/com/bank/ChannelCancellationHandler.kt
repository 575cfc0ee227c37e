/*
 * Acts as a three-argument cancellation callback for a channel, handing the element held in a
 * cancelled result to that channel's onUndeliveredElement handler with the given context.
 */
package com.bank

import kotlin.Unit
import kotlin.coroutines.CoroutineContext

class ChannelCancellationHandler(
    channel: Channel<*>
) : FlowTransform(
    3, channel, Channel::class.java,
    "onCancellationChannelResultImplDoNotCall",
    "onCancellationChannelResultImplDoNotCall-5_sEAP8(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V",
    0
), CancellationCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val error = p1 as Throwable
        val result = (p2 as ChannelResult).holder
        val context = p3 as CoroutineContext
        // Both !! throw NullPointerException if the channel has no handler or the result holds no
        // element.
        val onUndeliveredElement = (receiver as Channel<*>).onUndeliveredElement!!
        val element = ChannelResult.getOrNull(result)!!
        callUndeliveredElement(onUndeliveredElement, element, context)
        return Unit
    }
}
