/*
 * Wraps the repository's messenger-list call in a flow that emits loading, then one success or
 * failure rebuilt from the repository Result, all run on the io dispatcher.
 */
package com.bank.domain.usecase.messenger

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.messenger.GetListMessenger
import com.bank.domain.repository.MessengerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetListMessengerUseCaseImpl(
    private val messengerRepository: MessengerRepository,
    private val dispatcher: CoroutineDispatcher
) : GetListMessengerUseCase {

    override operator fun invoke(): Flow<Result<GetListMessenger>> {
        return flow {
            emit(Result.loading())
            val result = messengerRepository.getListMessenger()
            // A SUCCESS result needs non-null data or the !! throws; a status other than SUCCESS
            // or ERROR emits nothing after loading.
            if (result.status == Result.Status.SUCCESS) {
                emit(Result.success(result.data!!))
            }
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

}
