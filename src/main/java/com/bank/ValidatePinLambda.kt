/*
 * Sends the PIN to the confirm-payment use case and forwards each result to
 * ValidatePinResultLambda. Unfinished handling of a result is dropped when a newer one arrives.
 */
package com.bank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ValidatePinLambda(
    private val viewModel: ConfirmPaymentViewModel2,
    private val pin: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.confirmPaymentUseCase.confirmPin(pin)
            .collectLatest(ValidatePinResultLambda(viewModel))
    }
}
