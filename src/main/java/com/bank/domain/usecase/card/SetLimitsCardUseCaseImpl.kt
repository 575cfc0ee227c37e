/*
 * Sets a card's limits through the repository and returns a cold flow: first loading, then a
 * success or failure built from the repository's result.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.Limits
import com.bank.domain.model.card.SetLimitsCard
import com.bank.domain.repository.CardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class SetLimitsCardUseCaseImpl(
    private val cardRepository: CardRepository,
    private val dispatcher: CoroutineDispatcher
) : SetLimitsCardUseCase {
    override fun invoke(
        cardId: String,
        listLimits: List<Limits>
    ): Flow<Result<SetLimitsCard>> = flow {
        emit(Result.loading())

        // This suspends until the repository answers. flowOn runs the call on the io context while
        // collectors keep their own context.
        val result = cardRepository.setLimitsCard(cardId = cardId, listLimits = listLimits)

        if (result.status == Result.Status.SUCCESS) emit(Result.success(data = result.data!!))
        if (result.status == Result.Status.ERROR) emit(Result.failure(error = result.error!!, null))
    }.flowOn(dispatcher.io)
}
