/*
 * Collects the card flow fetched from the server and writes each emitted state to the view model's
 * _unitResult, suspending until that flow completes.
 */
package com.bank

class RefreshCardsAndAccountsAction(private val viewModel: DocumentViewModel) {

    suspend fun invoke() {
        viewModel.getCardsAndAccountsUseCase.getCardsFromServer().collect { newCardsState ->
            viewModel._unitResult.value = newCardsState
        }
    }
}
