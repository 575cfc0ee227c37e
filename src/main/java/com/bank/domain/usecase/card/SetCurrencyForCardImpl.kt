/*
 * Sets a card's currency by IBAN through CardRepository and exposes the result as a one-value Flow
 * run on dispatcher.io.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.CurrencyCard
import com.bank.domain.repository.CardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SetCurrencyForCardImpl(
    private val cardRepository: CardRepository,
    private val dispatcher: CoroutineDispatcher
) : SetCurrencyForCardUseCase {

    override fun invoke(cardId: String, iban: String): Flow<Result<CurrencyCard>> {
        return flow {
            // No loading value comes first; the repository's Result is emitted unchanged, whatever
            // its status.
            val result = cardRepository.setCurrencyForCard(cardId, iban)
            emit(result)
        }.flowOn(dispatcher.io)
    }
}
