/*
 * Collects deposit product results from the use case and writes them into the view model's
 * deposits products state.
 */
package com.bank

class DepositsProductsLoader(private val viewModel: DepositsViewModel) {
    suspend fun getDepositsProductsList() {
        collect(viewModel.depositsUseCase.getDepositsProducts()) { result ->
            viewModel.depositsProductsState.value = result
        }
    }
}
