/*
 * Declares the operation that sets a card's status from a string and returns a flow of Result.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.StatusCard
import kotlinx.coroutines.flow.Flow

interface SetStatusForCardUseCase {
    operator fun invoke(
        cardId: String,
        status: String
    ): Flow<Result<StatusCard>>
}
