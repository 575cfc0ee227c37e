/*
 * Collects the contract flow for one contract id and writes each emitted value into the view
 * model's mutable contract state.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class CreditContractLoader(private val viewModel: CreditsViewModel2, private val contractId: String) {
    suspend fun load() =
        viewModel.getContractUseCase.invoke(contractId).collectLatest {
            viewModel.contractsMutable.value = it
        }
}
