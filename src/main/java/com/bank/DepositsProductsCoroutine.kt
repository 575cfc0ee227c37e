/*
 * Collects the deposits-products flow from the view model's use case, writing each emitted value
 * into depositsProductsResult.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class DepositsProductsCoroutine(private val viewModel: MainScreenViewModel) {

    suspend fun load() = viewModel.depositsUseCase
        .getDepositsProducts()
        .collectLatest {
            viewModel.depositsProductsResult.value = it
        }
}
