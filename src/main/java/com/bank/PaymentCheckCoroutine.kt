package com.bank

import kotlinx.coroutines.CoroutineScope

/**
 * Runs in a coroutine and only sets the multi-check flag to visible.
 */
class PaymentCheckCoroutine(val viewModel: EnterFieldsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._isMultiCheckVisible.value = true
    }
}
