/*
 * Marks a card as main through the repository and returns a flow that emits loading first, then a
 * success or failure rebuilt from the repository's status.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.SetMainCard
import com.bank.domain.repository.CardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class SetMainCardUseCaseImpl(
    private val cardRepository: CardRepository,
    private val dispatcher: CoroutineDispatcher
) : SetMainCardUseCase {
    override fun invoke(id: String): Flow<Result<SetMainCard>> = flow {
        emit(Result.loading())

        val result = cardRepository.setMainCard(id = id)

        // The two checks are independent. A status that matches neither means only the loading
        // value is emitted.
        if (result.status == Result.Status.SUCCESS) emit(Result.success(data = result.data!!))
        if (result.status == Result.Status.ERROR) emit(Result.failure(error = result.error!!, null))
    }.flowOn(dispatcher.io)
}
