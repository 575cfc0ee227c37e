@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bank

import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope

class LatestFlowCollector<T, R>(
    private val previous: ValueHolder<JobHandle?>,
    private val scope: CoroutineScope,
    private val flow: TransformLatestFlow<T, R>,
    private val collector: FlowCollector<R>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Cancel the transform of the previous value and wait for it before starting the next one
        previous.value?.let {
            // A CancellationException subtype, so cancelling this child does not cancel the parent
            // scope.
            it.cancel(ChildCancelledException())
            it.join()
        }
        // UNDISPATCHED runs the transform at once on the emitting thread until it first suspends.
        previous.value = scope.asyncWithDefaults(start = CoroutineStart.UNDISPATCHED) {
            flow.transform(collector, value)
        }
    }

}
