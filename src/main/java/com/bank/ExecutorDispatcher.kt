/*
 * Coroutine dispatcher that runs work on a given Executor and, if it is a
 * ScheduledExecutorService, also uses it for delays and timeouts. When the executor rejects a
 * task, the coroutine's Job is cancelled with a CancellationException whose cause is the
 * rejection. The work then moves to Dispatchers.IO, and delays or timeouts move to the default
 * event loop. Two dispatchers are equal only when they wrap the very same executor instance.
 */
package com.bank

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalCoroutinesApi::class)
class ExecutorDispatcher(override val executor: Executor) : ExecutorCoroutineDispatcher(), Delay {
    init {
        // With this policy a cancelled delay is taken out of the queue at once instead of staying
        // there until its time is up.
        if (executor is ScheduledThreadPoolExecutor) {
            executor.removeOnCancelPolicy = true
        }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            executor.execute(
                block
            )
        } catch (e: RejectedExecutionException) {
            val cancellationException =
                CancellationException("The task was rejected")
            cancellationException.initCause(e)
            context[Job]?.cancel(cancellationException)
            // The job is cancelled first and the block is still dispatched, so the resumed
            // coroutine runs on Dispatchers.IO and sees that cancellation.
            Dispatchers.IO.dispatch(context, block)
        }
    }

    override fun scheduleResumeAfterDelay(
        timeMillis: Long,
        continuation: CancellableContinuation<Unit>
    ) {
        // A plain Executor cannot schedule, so scheduledFuture stays null and the delay goes to
        // the default event loop below; a rejected schedule ends the same way.
        val executor = executor as? ScheduledExecutorService
        val scheduledFuture = executor?.let {
            val continuationImpl = continuation as CancellableContinuation2
            try {
                executor.schedule(ResumeTask(this@ExecutorDispatcher, continuationImpl), timeMillis, TimeUnit.MILLISECONDS)
            } catch (e: RejectedExecutionException) {
                val cancellationException =
                    CancellationException("The task was rejected")
                cancellationException.initCause(e)
                continuationImpl.context[Job]?.cancel(cancellationException)
                null
            }
        }
        if (scheduledFuture != null) {
            (continuation as CancellableContinuation2).invokeOnCancellation(FutureCancellationHandler(scheduledFuture))
        } else {
            // Otherwise, fall back to default executor
            DefaultDispatcher.currentThreadLocalEventLoop.scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        val executor = executor as? ScheduledExecutorService
        val scheduledFuture = executor?.let {
            try {
                executor.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
            } catch (e: RejectedExecutionException) {
                val cancellationException =
                    CancellationException("The task was rejected")
                cancellationException.initCause(e)
                context[Job]?.cancel(cancellationException)
                null
            }
        }
        // A scheduled timeout is disposed through its future; otherwise the event loop's own
        // handle is returned.
        return if (scheduledFuture != null)
            FutureDisposableHandle(scheduledFuture) else
            DefaultDispatcher.currentThreadLocalEventLoop.invokeOnTimeout(timeMillis, block, context)
    }

    override fun toString(): String = executor.toString()

    /**
     * Equality and hashCode both rest on the identity of the executor, so they always agree.
     */
    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor

    override fun hashCode(): Int = System.identityHashCode(executor)

    /**
     * Only an ExecutorService can be shut down; closing a dispatcher over a plain Executor does
     * nothing.
     */
    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }
}
