package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.credit.ActiveTaskDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal fun Flow<Result<List<ActiveTaskDomain>>>.activeTasksFlow():
        Flow<Result<List<ActiveTaskDomain>>> {
    // Only successful results pass, so loading or error states never clear the current tasks.
    return filter { it.status == Result.Status.SUCCESS }
}
