/*
 * Streams the card limits for a type string: emits loading, queries the repository, then emits the
 * list on success or the error on failure.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.LimitsCard
import com.bank.domain.repository.CardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetLimitsCardUseCaseImpl(
    private val cardRepository: CardRepository,
    private val dispatcher: CoroutineDispatcher
) : GetLimitsCardUseCase {
    override fun invoke(type: String): Flow<Result<List<LimitsCard>>> {
        // flowOn moves this builder, including the repository call, onto the dispatcher's io
        // context; collectors keep their own context, and each new collection repeats the call.
        return flow {
            emit(Result.loading())
            val result = cardRepository.getLimitsCard(type)

            if(result.status == Result.Status.SUCCESS){
                val limitsCard: List<LimitsCard>? = result.data
                emit(Result.Companion.success(limitsCard!!))
            }

            if(result.status == Result.Status.ERROR){
                emit(Result.Companion.failure(result.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }
}
