package com.bank

/**
 * Base for shared flows that keeps one slot per collector and tracks how many collectors there are.
 */
abstract class RequestData<S : CoroutineTaskBase<*>> {

    /**
     * State slots, lazily allocated in [allocateSlot].
     */
    var slots: Array<S?>? = null

    /**
     * Number of allocated (used) slots.
     */
    var nCollectors = 0

    /**
     * Index at which [allocateSlot] starts looking for a free slot.
     * It wraps around to zero at the end of the slot array.
     */
    var nextIndex = 0


    /**
     * Stays null until subscriptionCount is first read; until then, allocateSlot and freeSlot skip
     * the count update.
     */
    var subscriptionCountFlow: SharedFlowImpl? = null

    /**
     * Flow of the current number of collectors, created on first access.
     */
    val subscriptionCount: SharedFlowImpl
        get() = synchronized<SharedFlowImpl>(this) {
            subscriptionCountFlow ?: SharedFlowImpl(
                replay = 1,
                extraBufferCapacity = Int.MAX_VALUE,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            ).also {
                // Seeding with nCollectors while holding the lock means the first replayed value
                // already matches the current count.
                it.tryEmit(nCollectors)
                subscriptionCountFlow = it
            }
        }

    /**
     * Allocates a slot for a new collector:
     *
     * - Allocates a slot in the slot array, growing the array when it is full.
     * - Increments `nCollectors` and, when it exists, [subscriptionCountFlow].
     */
    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S {
        val countFlow: SharedFlowImpl?
        val slot = synchronized(this) {
            // manage slots array first
            var slots = slots
            if (slots == null) {
                // allocate a new slot
                slots = createSlotArray()
                this.slots = slots
            } else if (nCollectors >= slots.size) {
                // grow the array on a slot allocation
                slots = slots.copyOf(2 * slots.size)
                this.slots = slots
            }
            // allocate one
            var i = nextIndex
            var slot: S
            // The loop always ends, because the array is grown above whenever every slot is taken,
            // so at least one slot passes matches. The index wraps to zero, so slots before
            // nextIndex are also searched.
            while (true) {
                // create the slot if this place is still empty
                slot = slots[i] ?: createSlot().also { slots[i] = it }
                if (++i >= slots.size) i = 0
                if ((slot as CoroutineTaskBase<Any>).matches(this@RequestData)) break
            }
            // The next search starts just past the slot taken, so it does not rescan it first.
            nextIndex = i
            nCollectors++
            countFlow = subscriptionCountFlow
            slot
        }
        // Update the subscription count for external subscribers while NOT holding the lock
        countFlow?.increment(1)
        return slot
    }

    abstract fun createSlot(): S
    abstract fun createSlotArray(): Array<S?>

    /**
     * Frees the specified slot in the collector.
     */
    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        // Update collectors count first
        val subscriptionCountOld: SharedFlowImpl?
        val emitters = synchronized(this) { // synchronized to do nCollectors--
            nCollectors--
            subscriptionCountOld = subscriptionCountFlow
            if (nCollectors == 0) nextIndex = 0 // reset index optimization when no more collectors
            // free the slot and take the continuations that have to be resumed
            (slot as CoroutineTaskBase<Any>).createSteps(this@RequestData)
        }
        // Resume all sending emitters while NOT holding the lock to avoid dead locks
        for (emitContinuation in emitters) {
            // Null entries in the returned array are skipped.
            emitContinuation?.resumeWith(ResultValue.success(Unit))
        }
        // Decrement the subscription count if its flow was created
        subscriptionCountOld?.increment(-1)
    }
}
