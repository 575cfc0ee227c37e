/*
 * Contract for getting an ordered card's status by plastic id as a result flow.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.OrderCardStatus
import kotlinx.coroutines.flow.Flow

interface GetOrderCardStatusUseCase {
    operator fun invoke(plasticId: String): Flow<Result<OrderCardStatus>>
}
