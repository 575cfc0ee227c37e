/*
 * Confirms an order by id through the repository and returns the repository's Result as is.
 */
package ua.nortazo.hubapp.domain.usecase

import ua.nortazo.hubapp.domain.repository.OrderRepository

class ConfirmOrderUseCase(
    private val repository: OrderRepository
) {
    suspend operator fun invoke(orderId: String): Result<Unit> {
        return repository.confirmOrder(orderId)
    }
}
