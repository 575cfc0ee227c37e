/*
 * Unwraps each Result from upstream and passes its list of customer credits to the wrapped
 * collector, skipping results whose data is null.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.credit.CustomerCredit
import kotlinx.coroutines.flow.FlowCollector

class CustomerCreditsDataCollector(
    private val collector: FlowCollector<List<CustomerCredit>>
) : FlowCollector<Result<List<CustomerCredit>>> {
    override suspend fun emit(value: Result<List<CustomerCredit>>) {
        value.data?.let { collector.emit(it) }
    }
}
