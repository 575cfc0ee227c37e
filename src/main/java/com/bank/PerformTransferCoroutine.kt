/*
 * Runs the transfer use case for the given card, target and amount and writes each emitted result
 * into the view model's performResultState.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

internal class PerformTransferCoroutine(
    private val viewModel: ConfirmPaymentViewModel,
    private val fromCardId: String,
    private val toCardNumber: String,
    private val amount: String
) {

    suspend fun invokeSuspend() {
        viewModel.performTransferUseCase.invoke(fromCardId, toCardNumber, amount).collectLatest {
            viewModel.performResultState.value = it
        }
    }
}
