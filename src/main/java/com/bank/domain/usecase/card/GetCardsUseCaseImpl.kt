/*
 * Wraps card repository calls as Kotlin Flows for callers, running their upstream work on the
 * injected IO dispatcher. The cached card list is wrapped as success results, while the server
 * refresh result is passed through unchanged. Lookups by GuId, info screen and marketing info emit
 * a loading result first, then at most one success or failure built from the repository result's
 * status. The update subscription turns each cards-update shared event into a Unit signal after
 * clearing stored events.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.model.oranta.CardInfoByGuId
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.CardRepository
import com.bank.domain.repository.SharedEventRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

class GetCardsUseCaseImpl(
    private val cardRepository: CardRepository,
    private val sharedEventRepository: SharedEventRepository,
    private val dispatcher: CoroutineDispatcher,
) : GetCardsUseCase {
    override fun subscribeForCardUpdate(): Flow<Unit> {
        return sharedEventRepository.sharedEventsFlow
            .filter { it is SharedEvent.UpdateCardsEvent }
            .transform {
                // Runs once per matching event, clearing the repository's events before the Unit
                // reaches the collector.
                sharedEventRepository.wipeEvents()
                emit(Unit)
            }
    }

    override fun getCardsFromRoom(): Flow<Result<List<Card>>> {
        // Each cached list is wrapped as success, so this flow itself adds no loading or failure
        // results.
        return cardRepository.getCardsFromRoom()
            .map { Result.success(it) }
            .flowOn(dispatcher.io)
    }

    override fun getCardsFromServer(): Flow<Result<Unit>> {
        return cardRepository.getCardsFromServer().flowOn(dispatcher.io)
    }

    override fun getCardFromIban(cardIban: String): Flow<Card?> {
        return flow {
            // Forwards every value, null included, so the repository flow is collected under the
            // IO dispatcher.
            cardRepository.getCardFromIban(cardIban).collect { this.emit(it) }
        }.flowOn(dispatcher.io)
    }

    override fun getCardCardInfoByGuId(cardGuId: String): Flow<Result<CardInfoByGuId>> {
        return flow {
            // A status other than SUCCESS or ERROR emits nothing more, so the flow would end after
            // loading alone.
            this.emit(Result.loading())
            val res = cardRepository.getCardInfoByGuId(cardGuId)
            if (res.status == Result.Status.SUCCESS) {
                // Requires data on success; the !! throws inside the flow if it is null.
                this.emit(Result.success(res.data!!))
            }
            if (res.status == Result.Status.ERROR) {
                // Only the error is carried over; the second argument is always null.
                this.emit(Result.failure(res.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Follows the same loading, success or failure sequence as the GuId lookup.
     */
    override fun getInfoScreen(ref: String): Flow<Result<CashbackInfoScreen>> {
        return flow {
            emit(Result.loading())
            val res = cardRepository.getInfoScreen(ref)
            if (res.status == Result.Status.SUCCESS) {
                emit(Result.success(res.data!!))
            }
            if (res.status == Result.Status.ERROR) {
                emit(Result.failure(res.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Same sequence again, for the credit marketing info.
     */
    override fun getMUIInfo(ref: String): Flow<Result<CreditMarketingInfo>> {
        return flow {
            this.emit(Result.loading())
            val res = cardRepository.getMUIInfo(ref)
            if (res.status == Result.Status.SUCCESS) {
                this.emit(Result.success(res.data!!))
            }
            if (res.status == Result.Status.ERROR) {
                this.emit(Result.failure(res.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }
}
