/*
 * Fetches a card's CVV from the card repository, emitting loading and then success or failure,
 * with the work run on the io dispatcher.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.CardCvv
import com.bank.domain.repository.CardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCardCvvUseCaseImpl constructor(
    private val cardRepository: CardRepository,
    private val dispatcher: CoroutineDispatcher,
) : GetCardCvvUseCase {
    override operator fun invoke(cardId: String): Flow<Result<CardCvv>> = flow {
        emit(Result.loading())
        val result = cardRepository.getCardCvv(cardId)
        if (result.status == Result.Status.SUCCESS) emit(Result.success(result.data!!))
        // The error is passed on with a null second argument, so no data goes with the failure.
        if (result.status == Result.Status.ERROR) emit(Result.failure(result.error!!, null))
    }.flowOn(dispatcher.io)
}
