/*
 * Turns a stream of Result-wrapped customer credit lists into a stream of plain lists, dropping
 * results whose data is null.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.credit.CustomerCredit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull

class CustomerCreditsDataFlow(
    private val delegate: Flow<Result<List<CustomerCredit>>>
) : Flow<List<CustomerCredit>> {
    /**
     * Each collect call starts a fresh collection of the delegate through a new
     * CustomerCreditsDataCollector.
     */
    override suspend fun collect(collector: FlowCollector<List<CustomerCredit>>) {
        delegate.collect(
            CustomerCreditsDataCollector(collector)
        )
    }
}

internal fun Flow<Result<List<CustomerCredit>>>.customerCreditsDataFlow(): Flow<List<CustomerCredit>> {
    // Same outcome as the class, done with mapNotNull.
    return mapNotNull { it.data }
}
