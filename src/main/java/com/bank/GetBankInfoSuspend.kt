package com.bank

import kotlinx.coroutines.CoroutineScope

// Collects the bank info for the given bank code and publishes every result to the view model.
class GetBankInfoSuspend(
    private val viewModel: TemplatesViewModel,
    private val bankCode: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each emitted result replaces the previous value of bankInfo, so the latest result wins;
     * collection lasts until the flow ends or the scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val bankInfoFlow = viewModel.getBankInfoCase(bankCode)
        bankInfoFlow.collect { result ->
            viewModel.bankInfo.value = result
        }
    }
}
