/*
 * Places a card order through the order-card repository and reports it as a cold flow of loading,
 * then success or failure.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.OrderCard
import com.bank.domain.repository.OrderCardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetOrderCardUseCaseImpl(
    private val orderCardRepository: OrderCardRepository,
    private val dispatcher: CoroutineDispatcher
) : GetOrderCardUseCase {

    override fun invoke(branchId: String, plasticId: String): Flow<Result<OrderCard>> {
        return flow {

            // Loading is emitted before the request starts; because the flow is cold, every
            // collection sends the order to the repository again.
            emit(Result.loading())
            val result = orderCardRepository.orderCard(branchId, plasticId)

            if(result.status == Result.Status.SUCCESS){
                val card: OrderCard? = result.data
                emit(Result.success(card!!))
            }

            if(result.status == Result.Status.ERROR){
                // An ERROR result is expected to hold a non-null error, which is passed on with
                // null as the second argument.
                emit(Result.failure(result.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }
}
