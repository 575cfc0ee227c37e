/*
 * Performs a transfer through the repository inside a cold flow. Collectors first get loading,
 * then either a success carrying the transfer data or a failure carrying the repository's error.
 * The repository call is shifted to the io dispatcher by flowOn.
 */
package com.bank.domain.usecase.transferfromanycard

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.transferfromanycard.PerformerTransferFromOtherCardData
import com.bank.domain.repository.TransferFromAnyCardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PerformTransferUseCaseImpl(
    private val transferFromAnyCardRepository: TransferFromAnyCardRepository,
    private val dispatcher: CoroutineDispatcher
) : PerformTransferUseCase {

    override fun invoke(
        id: String,
        orderID: String,
        externalID: String
    ): Flow<Result<PerformerTransferFromOtherCardData>> = flow<Result<PerformerTransferFromOtherCardData>> {
        emit(Result.loading())

        val result = transferFromAnyCardRepository.performerTransfer(
            id,
            orderID,
            externalID
        )
        // Both values are unwrapped with !!, so a SUCCESS result must hold data and an ERROR
        // result an error. Any other status emits nothing further.
        if (result.status == Result.Status.SUCCESS)
            emit(Result.success(result.data!!))
        if (result.status == Result.Status.ERROR)
            emit(Result.failure(result.error!!, null))
    }.flowOn(dispatcher.io)
}
