package com.bank

// Builds a segment from its id and the segment before it.
object CreateSegmentFunction : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    /**
     * The new segment starts with a count of zero.
     */
    override fun invoke(id: Long, previous: SemaphoreSegment?) = SemaphoreSegment(id, previous, 0)
}
