/*
 * Segment holding an atomic slot array sized Fu1.f, the same count g reports; h writes Fu1.e into
 * the given slot, then calls i.
 */
package com.bank

import java.util.concurrent.atomic.AtomicReferenceArray

import kotlin.coroutines.CoroutineContext

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) :
    pt1<SemaphoreSegment>(id, prev, pointers) {
    @JvmField
    val f =
        AtomicReferenceArray<Any?>(Fu1.f)

    override fun g(): Int = Fu1.f
    override fun h(index: Int, context: CoroutineContext) {
        f[index] = Fu1.e
        i()
    }

    override fun toString(): String = "SemaphoreSegment[id=$d, hashCode=${hashCode()}]"
}
