/*
 * Activates a card through the order-card repository and reports the outcome as a cold flow. The
 * flow emits a loading item, then a success or failure built from the repository's Result. The
 * whole body runs on the dispatcher's io context.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.ActivateCard
import com.bank.domain.repository.OrderCardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ActivateCardUseCaseImpl(
    private val orderCardRepository: OrderCardRepository,
    private val dispatcher: CoroutineDispatcher
) : ActivateCardUseCase {
    override fun invoke(plasticId: String): Flow<Result<ActivateCard>> = flow {
        emit(Result.loading())

        val activateCardResult = orderCardRepository.activateCard(plasticId)
        // On SUCCESS the data is unwrapped with !!, so it must be non-null; any other status
        // besides ERROR leaves loading as the only item.
        if (activateCardResult.status == Result.Status.SUCCESS) {
            emit(Result.success(activateCardResult.data!!))
        }
        if (activateCardResult.status == Result.Status.ERROR) {
            emit(Result.failure(activateCardResult.error!!, null))
        }

    }.flowOn(dispatcher.io)

}
