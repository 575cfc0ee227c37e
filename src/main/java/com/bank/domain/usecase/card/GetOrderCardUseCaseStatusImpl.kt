/*
 * Fetches an ordered card's status by plastic id, emitting loading and then the repository's
 * outcome as success or failure, all on the dispatcher's io context.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.OrderCardStatus
import com.bank.domain.repository.OrderCardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetOrderCardUseCaseStatusImpl(
    private val orderCardRepository: OrderCardRepository,
    private val dispatcher: CoroutineDispatcher
) : GetOrderCardStatusUseCase {

    override fun invoke(plasticId: String): Flow<Result<OrderCardStatus>> {
        return flow {
            emit(Result.loading())
            val result = orderCardRepository.getOrderCardStatus(plasticId)
            // The two checks are separate ifs, so a status that is neither SUCCESS nor ERROR
            // leaves loading as the only emitted value.
            if (result.status == Result.Status.SUCCESS) {
                val response: OrderCardStatus? = result.data
                emit(Result.Companion.success(response!!))
            }

            if (result.status == Result.Status.ERROR) {
                emit(Result.Companion.failure(result.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

}
