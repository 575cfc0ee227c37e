/*
 * Sets a card to the given status string through the repository, with the call running on the io
 * context.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.StatusCard
import com.bank.domain.repository.CardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class SetStatusForCardImpl (
    private val cardRepository: CardRepository,
    private val dispatcher: CoroutineDispatcher
): SetStatusForCardUseCase {
    override fun invoke(
        cardId: String,
        status: String
    ): Flow<Result<StatusCard>> = flow {
        // Unlike the other card use cases here, no loading value comes first. The repository's
        // result is emitted unchanged as the only value.
        val result = cardRepository.setStatusForCard(cardId = cardId, status = status)
        emit(result)
    }.flowOn(dispatcher.io)
}
