/*
 * Changes a card's PIN, reporting progress and outcome as a Result flow.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.ChangePin
import kotlinx.coroutines.flow.Flow

interface ChangeCardPinUseCase {
    operator fun invoke(cardId: String, newPin: String): Flow<Result<ChangePin>>
}
