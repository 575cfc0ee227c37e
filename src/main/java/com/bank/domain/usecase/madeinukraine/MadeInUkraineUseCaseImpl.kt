/*
 * Wraps single CardRepository calls in cold flows that emit loading first, then success or
 * failure, and run upstream on the injected io dispatcher. updateCards instead posts an
 * UpdateCardsEvent through SharedEventRepository without waiting for it.
 */
package com.bank.domain.usecase.madeinukraine

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.madeinukraine.MadeInUkraineScreen
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.CardRepository
import com.bank.domain.repository.SharedEventRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MadeInUkraineUseCaseImpl(
    private val cardRepository: CardRepository,
    private val sharedEventRepository: SharedEventRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : MadeInUkraineUseCase {

    override fun changeMadeInUkrStatus(
        newStatus: Boolean,
        plasticId: String?,
        accountNum: String?,
        currencyCode:String,
    ): Flow<Result<Unit>> = flow {
        emit(Result.loading())

        val changeStatusResult = cardRepository.changeMadeInUkrStatus(
            newStatus,
            plasticId,
            accountNum,
            currencyCode
        )

        // Only SUCCESS and ERROR are forwarded, so any other status ends the flow right after
        // loading. On success the data must be non-null, because !! throws inside the flow
        // otherwise.
        if (changeStatusResult.status == Result.Status.SUCCESS) {
            emit(Result.success(changeStatusResult.data!!))
        }
        if (changeStatusResult.status == Result.Status.ERROR) {
            // The failure passes on the repository error with no data.
            emit(Result.failure(changeStatusResult.error!!, null))
        }
    }.flowOn(coroutineDispatcher.io)

    override fun getScreenData(): Flow<Result<MadeInUkraineScreen>> = flow {
        emit(Result.loading())

        val mapScreenResult = cardRepository.getMadeInUkrScreen()

        if (mapScreenResult.status == Result.Status.SUCCESS) {
            emit(Result.success(mapScreenResult.data!!))
        }
        if (mapScreenResult.status == Result.Status.ERROR) {
            emit(Result.failure(mapScreenResult.error!!, null))
        }
    }.flowOn(coroutineDispatcher.io)

    override fun updateCards() {
        // Each call builds its own scope on the io dispatcher, so updateCards returns at once and
        // the event is posted asynchronously, outside the caller's lifecycle.
        val scope = CoroutineScope(coroutineDispatcher.io)
        scope.launch {
            sharedEventRepository.putSharedEvent(
                SharedEvent.UpdateCardsEvent()
            )
        }
    }
}
