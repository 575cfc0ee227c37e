package com.bank

import com.bank.domain.model.Result

class CurrencyResultUpdater(
    private val viewModel: CardDetailsViewModel,
) {
    /**
     * Each result, loading or final, replaces the previous card currency value.
     */
    suspend fun update(result: Result<*>) {
        viewModel.mutableCurrencyCard.value = result
    }
}
