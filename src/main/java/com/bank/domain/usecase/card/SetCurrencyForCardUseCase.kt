/*
 * Contract for setting a card's currency from an IBAN, returned as a Flow of Result.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.CurrencyCard
import kotlinx.coroutines.flow.Flow

interface SetCurrencyForCardUseCase {

    operator fun invoke(cardId: String, iban: String): Flow<Result<CurrencyCard>>
}
