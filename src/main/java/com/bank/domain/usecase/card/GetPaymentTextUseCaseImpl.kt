/*
 * Fetches a card's next payment text from CardRepository as a cold Flow. It emits a loading result
 * first, then the repository outcome re-wrapped as success or failure, with the body running on
 * dispatcher.io.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.NextPayment
import com.bank.domain.repository.CardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetPaymentTextUseCaseImpl(
    private val cardRepository: CardRepository,
    private val dispatcher: CoroutineDispatcher
) : GetPaymentTextUseCase {

    override fun invoke(cardId: String): Flow<Result<NextPayment>> {
        return flow {
            emit(Result.loading())
            cardRepository.getNextPaymentText(cardId).apply {
                // A LOADING status adds no emission, so collectors see only the initial loading
                // value.
                when (status) {
                    Result.Status.LOADING -> Unit
                    Result.Status.SUCCESS -> emit(Result.success(data!!))
                    Result.Status.ERROR -> emit(Result.failure(error!!, null))
                }
            }
        }.flowOn(dispatcher.io)
    }
}
