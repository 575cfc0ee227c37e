/*
 * Keeps only the SUCCESS results from a stream of active task results and forwards each kept
 * Result unchanged.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.credit.ActiveTaskDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

class ActiveTasksFlow(
    private val delegate: Flow<Result<List<ActiveTaskDomain>>>
) : Flow<Result<List<ActiveTaskDomain>>> {
    /**
     * Each collect call collects the delegate again, with the downstream collector wrapped in
     * ActiveTasksSuccessFilter.
     */
    override suspend fun collect(collector: FlowCollector<Result<List<ActiveTaskDomain>>>) {
        delegate.collect(
            ActiveTasksSuccessFilter(collector)
        )
    }
}

internal fun Flow<Result<List<ActiveTaskDomain>>>.activeTasksFlow():
        Flow<Result<List<ActiveTaskDomain>>> {
    // Same filtering as the class, done with the library filter operator.
    return filter { it.status == Result.Status.SUCCESS }
}
