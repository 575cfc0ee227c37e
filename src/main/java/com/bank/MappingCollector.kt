package com.bank

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops Result status and error, forwarding only data.
 */
class MappingCollector<T>(
    val collector: FlowCollector<T>,
) : FlowCollector<Result<T>> {

    /**
     * Loading and error results are forwarded too, usually as null data.
     */
    override suspend fun emit(value: Result<T>) {
        // The payload is passed on unchanged, null included.
        @Suppress("UNCHECKED_CAST")
        collector.emit(value.data as T)
    }
}
