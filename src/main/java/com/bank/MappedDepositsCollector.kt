package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.deposits.DepositsDomain
import kotlinx.coroutines.flow.FlowCollector

class MappedDepositsCollector(
    private val collector: FlowCollector<List<DepositsDomain>>,
    private val viewModel: ProductsViewModel
) : FlowCollector<Result<List<DepositsDomain>>> {
    /**
     * Deposits are copied before being changed, so the objects inside the incoming result keep
     * their own showCoins.
     */
    override suspend fun emit(value: Result<List<DepositsDomain>>) {
        // Each deposit is copied and gets the view model's coin flag; results without data are skipped.
        value.data?.map {
            it.copy().apply {
                // isLoading is read when each value arrives, so a later change shows up only on
                // the next emission.
                this.isShowCoins = viewModel.isLoading
            }
        }?.let {
            collector.emit(it)
        }
    }
}
