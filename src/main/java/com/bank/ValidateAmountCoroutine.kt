package com.bank

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * Debounces the entered amount by 300 ms and validates each value with [AmountUpdateCollector].
 */
class ValidateAmountCoroutine(val viewModel: ReduceCreditLimitViewModel) {

    suspend fun validateAmount() {
        // Only values that stay unchanged for 300 ms reach the collector; rapid typing
        // produces one validation.
        val debouncedAmount: Flow<String?> = viewModel.amountInput.debounce(300L)
        val collector = AmountUpdateCollector(viewModel)
        // collectLatest cancels a still-running validation when a newer debounced value
        // arrives, so state reflects only the latest input.
        debouncedAmount.collectLatest { collector(it) }
    }
}
