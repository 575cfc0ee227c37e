package com.bank

import kotlin.coroutines.CoroutineContext

/**
 * Channel flow that runs the given [block] in the producer scope of each collection.
 */
open class BlockChannelFlow<T>(
    val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Copies made with a new context, capacity or overflow policy keep the same block.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        BlockChannelFlow(block, context, capacity, onBufferOverflow)

    /**
     * The block runs again for every collection, each in its own producer scope.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) = scope.block()

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
