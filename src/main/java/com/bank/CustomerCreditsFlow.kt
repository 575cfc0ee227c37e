package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.credit.CustomerCredit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of customer credit results that passes on only those whose status is SUCCESS.
 */
class CustomerCreditsFlow(
    private val delegate: Flow<Result<List<CustomerCredit>>>
) : Flow<Result<List<CustomerCredit>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<CustomerCredit>>>) {
        delegate.collect(
            CustomerCreditsSuccessFilter(collector)
        )
    }
}
