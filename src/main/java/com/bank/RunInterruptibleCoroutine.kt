package com.bank

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class RunInterruptibleCoroutine<T>(
    private val scope: CoroutineScope,
    private val block: () -> T
) {
    /**
     * Runs the block on the calling thread, turning interruption into coroutine cancellation.
     */
    fun invokeSuspend(): T = try {
        // Register the thread state for cancellation of the job
        val threadState = ThreadState()
        threadState.cancelHandle = scope.coroutineContext.job.invokeOnCompletionHandle(threadState)
        // State 0 is claimed as working; 2 and 3 pass through, any other state is invalid
        while (true) {
            val state = ThreadState.stateUpdater.get(threadState)
            if (state != 0) {
                if (state != 2 && state != 3) {
                    ThreadState.invalidState(state)
                }
                break
            }
            if (ThreadState.stateUpdater.compareAndSet(threadState, state, 0)) {
                break
            }
        }
        try {
            block()
        } finally {
            // This runs whether the block returns or throws, so no interrupt status leaks to later
            // code on this thread.
            threadState.clearInterrupt()
        }
    } catch (e: InterruptedException) {
        // The original InterruptedException is kept as the cause.
        throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
    }
}
