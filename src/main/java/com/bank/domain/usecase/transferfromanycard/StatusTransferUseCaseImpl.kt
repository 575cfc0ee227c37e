/*
 * Wraps a single repository status lookup for a transfer in a Flow: it emits loading, awaits
 * transferStatus with the three ids, then emits success with the returned data or failure with the
 * returned error. The block runs in the dispatcher's io context via flowOn, so collectors receive
 * the results on their own context.
 */
package com.bank.domain.usecase.transferfromanycard

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.transferfromanycard.TransferStatusData
import com.bank.domain.repository.TransferFromAnyCardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StatusTransferUseCaseImpl(
    private val transferFromAnyCardRepository: TransferFromAnyCardRepository,
    private val dispatcher: CoroutineDispatcher,
) : StatusTransferUseCase {
    override fun invoke(
        id: String,
        orderID: String,
        externalID: String
    ): Flow<Result<TransferStatusData>> {
        return flow<Result<TransferStatusData>> {
            // Emitted before the repository call, so loading always reaches the collector first.
            emit(value = Result.loading())
            val result = transferFromAnyCardRepository.transferStatus(
                id = id,
                orderID = orderID,
                externalID = externalID
            )
            if (result.status == Result.Status.SUCCESS) {
                val data = result.data!!
                emit(value = Result.success(data = data))
            }
            if (result.status == Result.Status.ERROR) {
                val error = result.error!!
                emit(value = Result.failure(error, null))
            }

        }.flowOn(context = dispatcher.io)
    }
}
