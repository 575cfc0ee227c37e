package com.bank

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A flow whose context, buffer capacity and overflow behaviour can be reconfigured.
 */
@ApiMarker
public interface BufferedFlow<T> : Flow2<T> {

    /**
     * Returns a flow with the given configuration.
     *
     * @param context The additional CoroutineContext to apply to the flow.
     * @param capacity The capacity of the underlying buffer.
     * @param onBufferOverflow The behaviour on buffer overflow.
     *
     * @return a flow with the required parameters.
     */
    public fun collectBuffered(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Flow2<T>
}
