/*
 * Singleton dispatcher built on a coroutine scheduler with the shared pool defaults; it refuses to
 * be closed.
 */
package com.bank

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal object CoroutineDispatcher3 : CoroutineSchedulerDispatcher(
    SchedulerDefaults.schedulerName,
    SchedulerDefaults.corePoolSize,
    SchedulerDefaults.maxPoolSize,
    SchedulerDefaults.idleWorkerKeepAlive
) {
    override fun close() {
        throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }

    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        ParallelismCheck.validate(parallelism)
        // At or above the core pool size no limiting is needed, so an unnamed request gets this
        // object itself and a named one gets a NamedDispatcher over it; smaller values go to the
        // superclass.
        return if (parallelism >= SchedulerDefaults.corePoolSize) {
            name?.let { NamedDispatcher(this, it) } ?: this
        } else super.limitedParallelism(parallelism, name)
    }

    override fun toString(): String = "Dispatchers.Default"
}
