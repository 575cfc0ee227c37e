/*
 * Turns a stream of Result-wrapped active task lists into a stream of plain lists, dropping
 * results whose data is null.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.credit.ActiveTaskDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull

class ActiveTasksDataFlow(
    private val delegate: Flow<Result<List<ActiveTaskDomain>>>
) : Flow<List<ActiveTaskDomain>> {
    /**
     * Each collect call starts a fresh collection of the delegate through a new
     * ActiveTasksDataCollector.
     */
    override suspend fun collect(collector: FlowCollector<List<ActiveTaskDomain>>) {
        delegate.collect(
            ActiveTasksDataCollector(collector)
        )
    }
}

internal fun Flow<Result<List<ActiveTaskDomain>>>.activeTasksDataFlow():
        Flow<List<ActiveTaskDomain>> {
    // Same outcome as the class, done with mapNotNull.
    return mapNotNull { it.data }
}
