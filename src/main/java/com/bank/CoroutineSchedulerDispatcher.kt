/*
 * Adapts a CoroutineScheduler into a coroutine dispatcher: its executor is the scheduler itself,
 * and both normal and yield dispatches hand the runnable straight to it.
 */
package com.bank

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

open class CoroutineSchedulerDispatcher(
    name: String,
    corePoolSize: Int,
    maxPoolSize: Int,
    idleWorkerKeepAliveNs: Long
) : CoroutineDispatcherBase() {
    val scheduler = CoroutineScheduler(name, corePoolSize, maxPoolSize, idleWorkerKeepAliveNs)

    constructor() : this("CoroutineScheduler", CORE_POOL_SIZE, MAX_POOL_SIZE, IDLE_WORKER_KEEP_ALIVE_NS)

    final override val executor: Executor
        get() = scheduler

    override fun close() {
        scheduler.close()
    }

    final override fun dispatch(context: CoroutineContext, runnable: Runnable) {
        scheduler.dispatch(runnable)
    }

    final override fun dispatchYield(context: CoroutineContext, runnable: Runnable) {
        // The coroutine context is ignored in both dispatch paths, and only yields set the
        // tail-dispatch flag.
        scheduler.dispatch(runnable, tailDispatch = true)
    }
}
