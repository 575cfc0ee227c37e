/*
 * Declares the operation that sets a card's limits and returns the outcome as a flow of Result
 * values.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.Limits
import com.bank.domain.model.card.SetLimitsCard
import kotlinx.coroutines.flow.Flow

interface SetLimitsCardUseCase {
    operator fun invoke(
        cardId: String,
        listLimits: List<Limits>
    ): Flow<Result<SetLimitsCard>>
}
