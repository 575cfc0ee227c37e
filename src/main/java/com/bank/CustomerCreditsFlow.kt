/*
 * Keeps only the SUCCESS results from a stream of customer credit results and forwards each kept
 * Result unchanged.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.credit.CustomerCredit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

class CustomerCreditsFlow(
    private val delegate: Flow<Result<List<CustomerCredit>>>
) : Flow<Result<List<CustomerCredit>>> {
    /**
     * Each collect call collects the delegate again, with the downstream collector wrapped in
     * CustomerCreditsSuccessFilter.
     */
    override suspend fun collect(collector: FlowCollector<Result<List<CustomerCredit>>>) {
        delegate.collect(
            CustomerCreditsSuccessFilter(collector)
        )
    }
}

internal fun Flow<Result<List<CustomerCredit>>>.customerCreditsFlow():
        Flow<Result<List<CustomerCredit>>> {
    // Same filtering as the class, done with the library filter operator.
    return filter { it.status == Result.Status.SUCCESS }
}
