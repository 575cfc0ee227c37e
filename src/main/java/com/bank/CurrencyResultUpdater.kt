/*
 * Stores a currency-card result in the view model, replacing whatever result it held before.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.card.CurrencyCard

class CurrencyResultUpdater(
    private val viewModel: CardDetailsViewModel,
) {
    suspend fun update(result: Result<CurrencyCard>) {
        viewModel.mutableCurrencyCard.value = result
    }
}
