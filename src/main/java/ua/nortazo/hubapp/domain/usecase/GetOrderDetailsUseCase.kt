/*
 * Fetches one order's details by id from the repository and returns its Result without mapping or
 * checks.
 */
package ua.nortazo.hubapp.domain.usecase

import ua.nortazo.hubapp.domain.model.OrderDetails
import ua.nortazo.hubapp.domain.repository.OrderRepository

class GetOrderDetailsUseCase(
    private val repository: OrderRepository
) {
    suspend operator fun invoke(orderId: String): Result<OrderDetails> {
        return repository.getOrderDetails(orderId)
    }
}
