/*
 * Checks a transfer from another card through the repository and rewraps its Result inside a cold
 * flow that runs upstream on the dispatcher's io context. Each collection emits loading, then
 * calls the repository once. A success then carries the data, and a failure carries only the
 * error.
 */
package com.bank.domain.usecase.transferfromanycard

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.transferfromanycard.CheckTransferFromOtherCardData
import com.bank.domain.repository.TransferFromAnyCardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class CheckTransferUseCaseImpl(
    private val transferFromAnyCardRepository: TransferFromAnyCardRepository,
    private val dispatcher: CoroutineDispatcher
) : CheckTransferUseCase {
    override fun invoke(
        id: String,
        orderID: String,
        externalID: String
    ): Flow<Result<CheckTransferFromOtherCardData>> {
        return flow<Result<CheckTransferFromOtherCardData>> {
            emit(Result.loading())

            val checkTransferFromAnyCardData =
                transferFromAnyCardRepository.checkTransfer(id, orderID, externalID)
            // The data is unwrapped and placed in a new success Result. Only the SUCCESS and ERROR
            // statuses produce an emission after loading.
            if (checkTransferFromAnyCardData.status == Result.Status.SUCCESS) {
                emit(Result.success(checkTransferFromAnyCardData.data!!))
            }
            // The error is passed on with null as the second argument of failure.
            if (checkTransferFromAnyCardData.status == Result.Status.ERROR) {
                emit(
                    Result.failure(
                        checkTransferFromAnyCardData.error!!,
                        null
                    )
                )
            }
        }.flowOn(dispatcher.io)
    }
}
