package com.bank

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Flow that hands exceptions thrown by the upstream flow to [catchHandler].
 */
class CatchingFlow<T>(
    private val upstream: Flow<T>,
    private val catchHandler: CatchHandler,
) : Flow<T> {

    /**
     * Only upstream failures reach catchHandler; exceptions thrown by the collector are not caught
     * by catch.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.catch { throwable -> catchHandler(this, throwable) }.collect(collector)
    }
}
