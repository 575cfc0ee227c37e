package com.bank

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

/**
 * Scheduling hooks of a dispatcher for delayed resumption and timeouts.
 */
@ApiMarker
public interface TimeoutScheduler {
    /**
     * Must resume the continuation after timeMillis unless it is cancelled first.
     */
    public fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>)

    /**
     * The returned handle cancels the pending block when disposed.
     */
    public fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle
}
