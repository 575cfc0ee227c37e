/*
 * Passes typeChatId to the repository's setMainMessenger call inside a flow that emits loading,
 * then one success or failure rebuilt from the returned Result, all run on the io dispatcher.
 */
package com.bank.domain.usecase.messenger

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.messenger.SetMainMessenger
import com.bank.domain.repository.MessengerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SetMainMessengerUseCaseImpl(
    private val messengerRepository: MessengerRepository,
    private val dispatcher: CoroutineDispatcher
) : SetMainMessengerUseCase {

    override operator fun invoke(typeChatId: String): Flow<Result<SetMainMessenger>> {
        // The flow is cold, so the repository write runs again on each collection, not when invoke
        // is called.
        return flow {
            emit(Result.loading())
            val result = messengerRepository.setMainMessenger(typeChatId)
            if (result.status == Result.Status.SUCCESS) {
                emit(Result.success(result.data!!))
            }
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

}
