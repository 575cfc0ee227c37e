/*
 * Wraps the repository's main-messenger call in a flow that emits loading, then one success or
 * failure rebuilt from the repository Result, all run on the io dispatcher.
 */
package com.bank.domain.usecase.messenger

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.repository.MessengerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetMainMessengerUseCaseImpl(
    private val messengerRepository: MessengerRepository,
    private val dispatcher: CoroutineDispatcher
) : GetMainMessengerUseCase {

    override operator fun invoke(): Flow<Result<GetMainMessenger>> {
        return flow {
            emit(Result.loading())
            val result = messengerRepository.getMainMessenger()
            if (result.status == Result.Status.SUCCESS) {
                emit(Result.success(result.data!!))
            }
            // An ERROR result needs a non-null error or the !! throws; the rebuilt failure passes
            // null as its second argument.
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

}
