/*
 * Forwards only the SUCCESS results from a deposits stream, wrapping the downstream collector in
 * DepositsSuccessFilter each time the stream is collected.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.deposits.DepositsDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DepositsFlow(
    private val delegate: Flow<Result<List<DepositsDomain>>>
) : Flow<Result<List<DepositsDomain>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<DepositsDomain>>>) {
        delegate.collect(
            DepositsSuccessFilter(collector)
        )
    }
}
