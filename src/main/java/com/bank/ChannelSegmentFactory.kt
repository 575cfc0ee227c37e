/*
 * Builds the segment that follows prev with the given id, reusing prev's channel, which must be
 * non-null or the call throws.
 */
package com.bank

object ChannelSegmentFactory : Function2<Long, ChannelSegment<Any?>, ChannelSegment<Any?>> {
    override fun invoke(id: Long, prev: ChannelSegment<Any?>): ChannelSegment<Any?> =
        ChannelSegment(id, prev, prev.channel!!, pointers = 0)
}
