/*
 * Sends the declaration text with a fixed code and the view model's currency, and stores each
 * emitted result in the view model's live data.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class SendDeclarationCoroutine(
    private val viewModel: NewCurrencyAccountViewModel,
    private val declarationText: String
) {
    suspend fun run() {
        viewModel.openCardUseCase.sendDeclaration(
            declarationText, "M_NEWACCOUNT", viewModel.currencyForDeclaration
        ).collectLatest { result -> viewModel.resultCorLiveData.value = result }
    }
}
