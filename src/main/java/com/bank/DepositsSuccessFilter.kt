/*
 * Hands a Result of deposits to the wrapped collector only when its status is SUCCESS, and drops
 * results with any other status without a signal.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.deposits.DepositsDomain
import kotlinx.coroutines.flow.FlowCollector

class DepositsSuccessFilter(
    private val collector: FlowCollector<Result<List<DepositsDomain>>>
) : FlowCollector<Result<List<DepositsDomain>>> {
    override suspend fun emit(value: Result<List<DepositsDomain>>) {
        if (value.status == Result.Status.SUCCESS) {
            collector.emit(value)
        }
    }
}
