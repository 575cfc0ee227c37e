/*
 * Adds a transfer from another card through the repository and rewraps its Result inside a cold
 * flow that runs upstream on the dispatcher's io context. Each collection emits loading, then
 * calls the repository once. Depending on the returned status, it then emits either a success
 * carrying the data or a failure carrying the error.
 */
package com.bank.domain.usecase.transferfromanycard

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.transferfromanycard.AddTransferFromAnyCardData
import com.bank.domain.repository.TransferFromAnyCardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class AddTransferUseCaseImpl(
    private val transferFromAnyCardRepository: TransferFromAnyCardRepository,
    private val dispatcher: CoroutineDispatcher
) : AddTransferUseCase {
    override fun invoke(
        plasticID: String,
        contractID: String
    ): Flow<Result<AddTransferFromAnyCardData>> {
        return flow<Result<AddTransferFromAnyCardData>> {
            emit(Result.loading())

            val addTransferFromOtherCardData =
                transferFromAnyCardRepository.addTransfer(plasticID, contractID)
            // The data is unwrapped and placed in a fresh success Result. Only the SUCCESS and
            // ERROR statuses lead to a second emission.
            if (addTransferFromOtherCardData.status == Result.Status.SUCCESS) {
                emit(Result.success(addTransferFromOtherCardData.data!!))
            }
            // The failure is rebuilt from the error alone, with null passed as the second argument
            // of failure.
            if (addTransferFromOtherCardData.status == Result.Status.ERROR) {
                emit(
                    Result.failure(
                        addTransferFromOtherCardData.error!!,
                        null
                    )
                )
            }
        }.flowOn(dispatcher.io)
    }
}
