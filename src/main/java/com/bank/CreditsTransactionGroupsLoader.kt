/*
 * Copies each transaction-groups result from the view model's use case into its groupsState; load
 * suspends until that flow ends or is cancelled.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class CreditsTransactionGroupsLoader(private val viewModel: TransactionViewModel) {
    suspend fun load() {
        viewModel.getTransactionGroupsUseCase.invoke().collectLatest { result ->
            viewModel.groupsState.setValue(result)
        }
    }
}
