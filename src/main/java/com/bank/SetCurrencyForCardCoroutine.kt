/*
 * Runs the view model's set-currency use case for the given code and name, then stores every
 * result it emits in the view model through CurrencyResultUpdater.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class SetCurrencyForCardCoroutine(
    private val viewModel: CardDetailsViewModel,
    private val currencyCode: String,
    private val currencyName: String,
) {
    suspend fun run() {
        viewModel.setCurrencyForCardUseCase.invoke(currencyCode, currencyName)
            .collectLatest { result ->
                CurrencyResultUpdater(viewModel).update(result)
            }
    }
}
