/*
 * Contract for a card's CVV settings as a Result flow whose payload may be null.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.GetCvvSettings
import kotlinx.coroutines.flow.Flow

interface GetCvvSettingsUseCase {
    operator fun invoke(cardId: String): Flow<Result<GetCvvSettings?>>
}
