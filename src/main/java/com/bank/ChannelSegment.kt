/*
 * Holds one segment of a channel's slots, with each slot's element and state kept side by side in
 * one AtomicReferenceArray. onSlotCleaned reacts to a cancelled sender or receiver: it loops on
 * getState and casState until it either marks the slot interrupted or finds it already settled.
 * Along the way it clears the element and, for receivers, hands it to the channel's
 * onUndeliveredElement hook. cleanSlot tells the channel about the slot's global index and then
 * calls incPointers.
 */
package com.bank

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

class ChannelSegment<E>(id: Long, prev: ChannelSegment<E>?, val channel: Channel<E>?, startFrom: Int) : Segment<ChannelSegment<E>>(id, prev, startFrom)
{
    override val maxSlots: Int get() = ChannelConstants.SEGMENT_SIZE

    // Each slot takes two cells: the element at 2 * index and its state at 2 * index + 1.
    val states = AtomicReferenceArray<Any?>(ChannelConstants.SEGMENT_SIZE * 2)

    override fun onSlotCleaned(index: Int, context: CoroutineContext)
    {
        var i = index
        // Indices from SEGMENT_SIZE upward stand for a receiver in the same slot, so SEGMENT_SIZE
        // + 3 becomes receiver slot 3.
        val isReceiver = i >= ChannelConstants.SEGMENT_SIZE
        if(isReceiver) i -= ChannelConstants.SEGMENT_SIZE

        @Suppress("UNCHECKED_CAST")
        val element = states[i * 2] as E
        while(true)
        {
            val state = getState(i)
            when
            {
                state is Sender || state is Receiver ->
                {
                    // A compare-and-set fails if another thread changed the state since getState,
                    // and the loop then re-reads it.
                    if(casState(i, state, if(isReceiver) ChannelConstants.INTERRUPTED_RCV else ChannelConstants.INTERRUPTED_SEND))
                    {
                        setElement(i, null)
                        // The channel's handleCancelledRequest is called only for a cancelled
                        // sender, because the flag is !isReceiver.
                        cleanSlot(i, sendersAndReceiversAwareOnCancellation = !isReceiver)
                        if(isReceiver) channel!!.onUndeliveredElement?.callUndeliveredElement(element, context)
                        return
                    }
                }
                state == ChannelConstants.INTERRUPTED_RCV || state == ChannelConstants.INTERRUPTED_SEND ->
                {
                    setElement(i, null)
                    if(isReceiver) channel!!.onUndeliveredElement?.callUndeliveredElement(element, context)
                    return
                }
                // Another party is resuming this slot, so the loop spins and re-reads the state
                // until it settles.
                state == ChannelConstants.RESUMING_BY_RCV || state == ChannelConstants.RESUMING_BY_EB -> continue

                state == ChannelConstants.DONE_RCV || (state == ChannelConstants.BUFFERED) -> return

                state == ChannelConstants.CHANNEL_CLOSED -> return

                else -> error("unexpected state: $state")
            }
        }
    }

    fun getState(index: Int) = states[index * 2 + 1]

    fun setElement(index: Int, value: Any?) = states.set(index * 2, value)

    /**
     * Writes the state cell directly, without the compare-and-set used by casState.
     */
    fun setWaiter(index: Int, waiter: AngleWrapper) = states.set(index * 2 + 1, waiter)

    fun casState(index: Int, from: Any?, to: Any?) = states.compareAndSet(index * 2 + 1, from, to)

    fun cleanSlot(index: Int, sendersAndReceiversAwareOnCancellation: Boolean)
    {
        if(sendersAndReceiversAwareOnCancellation)
            // Global cell number is id * SEGMENT_SIZE + index, so slot 5 of segment 2 is 2 *
            // SEGMENT_SIZE + 5.
            channel!!.handleCancelledRequest(id * ChannelConstants.SEGMENT_SIZE + index)
        incPointers()
    }
}
