/*
 * Activates a card by plastic id, exposing progress and outcome as a Result flow.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.ActivateCard
import kotlinx.coroutines.flow.Flow

interface ActivateCardUseCase {
    operator fun invoke(plasticId: String): Flow<Result<ActivateCard>>
}
