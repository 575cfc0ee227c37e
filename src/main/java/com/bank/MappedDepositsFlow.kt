/*
 * Unwraps deposit results into plain lists by collecting the wrapped stream through
 * MappedDepositsCollector.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.deposits.DepositsDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedDepositsFlow(
    private val depositsFlow: Flow<Result<List<DepositsDomain>>>,
    private val viewModel: ProductsViewModel
) : Flow<List<DepositsDomain>> {
    /**
     * The coin flag on each copied deposit is read from the view model when the value is emitted,
     * not when the flow is built.
     */
    override suspend fun collect(collector: FlowCollector<List<DepositsDomain>>) {
        depositsFlow.collect(
            MappedDepositsCollector(collector, viewModel)
        )
    }
}
