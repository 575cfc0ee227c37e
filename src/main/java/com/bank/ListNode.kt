package com.bank

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Node of a concurrent doubly linked list; [getNext] returns `null` for the tail.
 */
abstract class ListNode<N : ListNode<N>>(prev: pt1?) {
    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    /**
     * Removed nodes are skipped by unlink when it relinks its neighbours.
     */
    abstract fun isRemoved(): Boolean

    fun clearPrev() {
        PREV_UPDATER.set(this, null)
    }

    @Suppress("UNCHECKED_CAST")
    fun getNext(): N? {
        val next = NEXT_UPDATER.get(this)
        // A CLOSED next pointer is reported as null, the same as the tail.
        if (next === ClassifierResolver.CLOSED) return null
        return next as N?
    }

    /**
     * Unlinks this node by linking the closest alive node on the left with the
     * closest alive node on the right (or the tail). Retries while either of them
     * gets removed concurrently.
     */
    fun unlink() {
        // The tail stays in the list.
        if (getNext() == null) return // tail cannot be removed
        l1@ while (true) {
            // Skip the removed nodes on the left
            var prev = PREV_UPDATER.get(this) as ListNode<*>?
            while (prev != null && prev.isRemoved()) prev = PREV_UPDATER.get(prev) as ListNode<*>?
            // Skip the removed nodes on the right, stopping at the tail
            var tail: ListNode<*> = this.getNext()!!
            while (tail.isRemoved()) tail = tail.getNext() ?: break
            while (true) {
                val oldLogicalPrev = PREV_UPDATER.get(tail)
                // A tail with a null prev keeps it null, so a cleared prev is never restored.
                val newLogicalPrev: Any? = if (oldLogicalPrev == null) null else prev
                do {
                    // Retried while the tail's prev still holds the value read; after a change,
                    // the tail's prev is read again.
                    if (PREV_UPDATER.compareAndSet(tail, oldLogicalPrev, newLogicalPrev)) {
                        if (prev != null) {
                            NEXT_UPDATER.set(prev, tail)
                        }
                        // Start over if one of the linked nodes was removed meanwhile
                        if ((tail.isRemoved() && tail.getNext() != null) || (prev != null && prev.isRemoved())) continue@l1
                        return
                    }
                } while (PREV_UPDATER.get(tail) === oldLogicalPrev)
            }
        }
    }

    companion object {
        @JvmField
        public val NEXT_UPDATER: AtomicReferenceFieldUpdater<ListNode<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                ListNode::class.java, Any::class.java, "_next\$volatile"
            )

        @JvmField
        public val PREV_UPDATER: AtomicReferenceFieldUpdater<ListNode<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                ListNode::class.java, Any::class.java, "_prev\$volatile"
            )
    }
}
