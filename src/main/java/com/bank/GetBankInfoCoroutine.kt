/*
 * Requests bank info for one bank id through getBankInfoCase and forwards each emitted result to
 * GetBankInfoCollector.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine для получения информации о банке (bankInfo)
 */
internal class GetBankInfoCoroutine(
    private val viewModel: TransactionViewModel,
    private val bankId: String
) {
    suspend fun invokeSuspend() {
        val flow = viewModel.getBankInfoCase(bankId)
        // Suspends until the flow completes.
        flow.collectLatest(GetBankInfoCollector(viewModel)::emit)
    }
}
