/*
 * Consumes the view model use case's pending payment confirmation on invocation.
 */
package com.bank

class ClearPendingPaymentAction(
    val viewModel: ConfirmPaymentViewModel2,
) {
    suspend operator fun invoke() {
        viewModel.confirmPaymentUseCase.consumePendingPaymentConfirmation()
    }
}
