/*
 * Flow collector that writes each emitted withdrawal Result into the view model's unitState,
 * replacing the previous value.
 */
package com.bank

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.FlowCollector

class WithDrawCashbackResultCoroutine(
    val viewModel: WithDrawCashbackViewModel,
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        viewModel.unitState.value = value
    }
}
