package com.bank

import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class TakeFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // A fresh token per collect call, so nested or concurrent takes only swallow their own
        // abort.
        val objAbort = Any()
        val counter = IntRef()
        try {
            // The collector throws AbortFlowException carrying this token once it has taken enough
            // values.
            upstream.collect(TakeFlowCollector(counter, collector, objAbort))
        } catch (e: AbortFlowException) {
            // Only the abort raised by this flow's own collector ends collection quietly
            if (e.owner !== objAbort) throw e
        }
    }
}
