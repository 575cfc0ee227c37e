package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.credit.CustomerCredit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal fun Flow<Result<List<CustomerCredit>>>.customerCreditsDataFlow(): Flow<List<CustomerCredit>> {
    // A successful result with null data is skipped rather than emitted.
    return mapNotNull { it.data }
}
