/*
 * Unwraps each Result from upstream and passes its list of active tasks to the wrapped collector,
 * skipping results whose data is null.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.credit.ActiveTaskDomain
import kotlinx.coroutines.flow.FlowCollector

class ActiveTasksDataCollector(
    private val collector: FlowCollector<List<ActiveTaskDomain>>
) : FlowCollector<Result<List<ActiveTaskDomain>>> {
    override suspend fun emit(value: Result<List<ActiveTaskDomain>>) {
        value.data?.let { collector.emit(it) }
    }
}
