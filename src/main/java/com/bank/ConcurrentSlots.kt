/*
 * Holds two parallel arrays sized by the constructor, values and thread-state elements, plus a
 * mutable count.
 */
package com.bank

import kotlin.coroutines.CoroutineContext

class ConcurrentSlots(size: Int, @JvmField val context: CoroutineContext) {
    @JvmField
    val values: Array<Any?> = arrayOfNulls(size)

    @JvmField
    val continuations: Array<ThreadStateElement<Any?>?> = arrayOfNulls(size)

    @JvmField
    var count = 0
}
