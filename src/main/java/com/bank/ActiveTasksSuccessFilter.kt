/*
 * Hands a Result of active tasks to the wrapped collector only when its status is SUCCESS, and
 * drops results with any other status without a signal.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.credit.ActiveTaskDomain
import kotlinx.coroutines.flow.FlowCollector

class ActiveTasksSuccessFilter(
    private val collector: FlowCollector<Result<List<ActiveTaskDomain>>>
) : FlowCollector<Result<List<ActiveTaskDomain>>> {
    override suspend fun emit(value: Result<List<ActiveTaskDomain>>) {
        if (value.status == Result.Status.SUCCESS) {
            collector.emit(value)
        }
    }
}
