/*
 * Hands a Result of customer credits to the wrapped collector only when its status is SUCCESS, and
 * drops results with any other status without a signal.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.credit.CustomerCredit
import kotlinx.coroutines.flow.FlowCollector

class CustomerCreditsSuccessFilter(
    private val collector: FlowCollector<Result<List<CustomerCredit>>>
) : FlowCollector<Result<List<CustomerCredit>>> {
    override suspend fun emit(value: Result<List<CustomerCredit>>) {
        if (value.status == Result.Status.SUCCESS) {
            collector.emit(value)
        }
    }
}
