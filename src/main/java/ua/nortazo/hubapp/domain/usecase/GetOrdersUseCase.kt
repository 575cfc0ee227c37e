/*
 * Forwards search, status, cursor and limit to the repository and returns its Result holding a
 * page of orders.
 */
package ua.nortazo.hubapp.domain.usecase

import ua.nortazo.hubapp.domain.model.OrdersPage
import ua.nortazo.hubapp.domain.repository.OrderRepository

class GetOrdersUseCase(
    private val repository: OrderRepository
) {
    /**
     * Omitted arguments are passed on as null, or as 20 for limit.
     */
    suspend operator fun invoke(
        search: String? = null,
        status: String? = null,
        cursor: String? = null,
        limit: Int = 20
    ): Result<OrdersPage> {
        return repository.getOrders(search, status, cursor, limit)
    }
}
