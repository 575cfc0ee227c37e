package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.credit.ActiveTaskDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal fun Flow<Result<List<ActiveTaskDomain>>>.activeTasksDataFlow():
        Flow<List<ActiveTaskDomain>> {
    // Null data is dropped, so downstream always receives a non-null list.
    return mapNotNull { it.data }
}
