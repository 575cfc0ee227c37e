/*
 * Confirms an order with a corrected item list, passing the id and the Long and Int pairs to the
 * repository unchanged.
 */
package ua.nortazo.hubapp.domain.usecase

import ua.nortazo.hubapp.domain.repository.OrderRepository

class ConfirmOrderWithCorrectionUseCase(
    private val repository: OrderRepository
) {
    suspend operator fun invoke(
        orderId: String,
        items: List<Pair<Long, Int>>
    ): Result<Unit> {
        return repository.confirmOrderWithCorrection(orderId, items)
    }
}
