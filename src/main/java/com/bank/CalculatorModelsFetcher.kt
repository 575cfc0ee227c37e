/*
 * Suspends while streaming calculator options for one product code into the view model's
 * calculatorResult; collectLatest drops handling of an older result once a newer one arrives.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class CalculatorModelsFetcher(
    private val viewModel: DepositsViewModel,
    private val productCode: String
) {

    suspend fun getCalculatorModels() {
        viewModel.depositsUseCase.getCalculatorOptipns(productCode)
            .collectLatest { result ->
                viewModel.calculatorResult.value = result
            }
    }
}
