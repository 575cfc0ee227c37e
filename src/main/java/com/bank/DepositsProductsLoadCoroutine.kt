/*
 * Suspends while collecting the deposits-products flow, writing each emission into
 * depositsViewModel.depositsProducts.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class DepositsProductsLoadCoroutine(private val depositsViewModel: DepositsViewModel) {
    suspend fun load() {
        depositsViewModel.depositsUseCase.getDepositsProducts().collectLatest {
            depositsViewModel.depositsProducts.value = it
        }
    }
}
