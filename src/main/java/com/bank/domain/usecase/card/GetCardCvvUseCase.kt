/*
 * Contract for fetching a card's CVV as a flow of Result states.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.CardCvv
import kotlinx.coroutines.flow.Flow

interface GetCardCvvUseCase {
    operator fun invoke(cardId: String): Flow<Result<CardCvv>>
}
