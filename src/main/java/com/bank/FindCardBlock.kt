package com.bank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Looks up the bank of a card template's receiver card (CallbackDispatcher15 14) and posts every
 * loading, success and error result of the lookup to [TemplatesViewModel.bankInfo].
 */
class FindCardBlock(
    private val viewModel: TemplatesViewModel,
    private val cardNumber: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getBankInfoCase(cardNumber).collect { result ->
            viewModel.bankInfo.value = result
        }
    }
}
