/*
 * Sends an order id and cancel reason straight to the order repository and returns its Result
 * untouched, with no checks of its own.
 */
package ua.nortazo.hubapp.domain.usecase

import ua.nortazo.hubapp.domain.model.CancelReason
import ua.nortazo.hubapp.domain.repository.OrderRepository

class CancelOrderUseCase(
    private val repository: OrderRepository
) {
    suspend operator fun invoke(
        orderId: String,
        reason: CancelReason
    ): Result<Unit> {
        return repository.cancelOrder(orderId, reason)
    }
}
