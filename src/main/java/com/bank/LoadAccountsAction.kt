/*
 * Fetches accounts from the server and writes each emitted result into the view model's
 * blockResult until the flow ends.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class LoadAccountsAction(private val viewModel: CardCurrencyViewModel) {
    suspend operator fun invoke() {
        viewModel.getAccountsUseCase.getAccountFromServer().collectLatest { result ->
            viewModel.blockResult.value = result
        }
    }
}
