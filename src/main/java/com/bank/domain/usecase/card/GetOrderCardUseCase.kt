/*
 * Contract for ordering a plastic at a branch, returned as a flow of results.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.OrderCard
import kotlinx.coroutines.flow.Flow

interface GetOrderCardUseCase {
    operator fun invoke(
        branchId: String,
        plasticId: String
    ): Flow<Result<OrderCard>>
}
