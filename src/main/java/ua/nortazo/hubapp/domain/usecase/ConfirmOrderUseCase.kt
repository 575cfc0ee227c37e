package ua.nortazo.hubapp.domain.usecase

import com.bank.ResultValue
import ua.nortazo.hubapp.domain.repository.OrderRepository

/**
 * Confirms an order as is; any failure comes back through the repository result.
 */
class ConfirmOrderUseCase(
    private val repository: OrderRepository
) {
    suspend operator fun invoke(orderId: String): ResultValue<Unit> {
        return repository.confirmOrder(orderId)
    }
}
