package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.credit.CustomerCredit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal fun Flow<Result<List<CustomerCredit>>>.customerCreditsFlow():
        Flow<Result<List<CustomerCredit>>> {
    // Drops loading and error results, so the last successful list stays shown.
    return filter { it.status == Result.Status.SUCCESS }
}
