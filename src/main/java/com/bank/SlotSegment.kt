package com.bank

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

/**
 * Pointer count is kept in bits 16 and up, so each pointer step is 65536 (1 shl 16).
 */
abstract class SlotSegment<S : SlotSegment<S>>(
    /**
     * Numerical id of this segment.
     */
    @JvmField val segmentId: Long,

    prev: S?,
    pointers: Int
) : ConcurrentLinkedNode<S>(prev), MarkerInterface2 {
    /**
     * Number of slots in this segment.
     */
    abstract fun maxSlots(): Int

    /**
     * The lower 16 bits count cleaned slots, the upper bits count pointers to this segment.
     */
    @Volatile
    private var `cleanedAndPointers$volatile`: Int = pointers shl 16

    /**
     * Returns `true` if all slots are cleaned, no pointers are left and a next segment exists.
     */
    final override val isRemoved: Boolean
        get() = cleanedAndPointersUpdater.get(this) == maxSlots() && next !== null

    abstract fun onSlotCleaned(index: Int, continuation: CoroutineContext)

    /**
     * Counts one more cleaned slot and removes this segment
     * once all slots are cleaned and no pointers are left.
     */
    fun incPointers() {
        // Reaching exactly maxSlots means every slot is cleaned and the pointer bits are zero.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == maxSlots()) remove()
    }

    /**
     * Releases a pointer to this segment.
     * Returns `true` if this segment is removed afterwards.
     */
    fun decPointers(): Boolean = cleanedAndPointersUpdater.addAndGet(this, -65536) == maxSlots() && next != null

    /**
     * Adds a pointer to this segment unless it is already removed.
     */
    fun tryIncPointers(): Boolean {
        // Retried until the compare-and-set wins, so concurrent changes are never lost.
        var pointers: Int
        do {
            pointers = cleanedAndPointersUpdater.get(this)
            // A removed segment must not be revived, so no pointer is added once removal holds.
            if (pointers == maxSlots() && next != null) return false
        } while (!cleanedAndPointersUpdater.compareAndSet(this, pointers, pointers + 65536))
        return true
    }

    companion object {
        @JvmField
        val cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(
            SlotSegment::class.java, "cleanedAndPointers\$volatile"
        )
    }
}
