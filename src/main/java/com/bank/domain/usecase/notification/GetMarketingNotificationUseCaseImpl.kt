/*
 * Wraps each marketing-notification repository call in a cold flow that emits a loading result and
 * then the repository's result, with flowOn moving that work to the io dispatcher. Nothing runs
 * until a collector subscribes, and each collection calls the repository again. Nothing is cached
 * or shared between methods, so each one can be collected on its own and in any order.
 */
package com.bank.domain.usecase.notification

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.notification.MarketingNotificationDetails
import com.bank.domain.repository.MarketingNotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each call emits loading, then the repository's success or failure; the work runs on the io
 * dispatcher.
 */
class GetMarketingNotificationUseCaseImpl(
    private val marketingNotificationRepository: MarketingNotificationRepository,
    private val dispatcher: CoroutineDispatcher
) : GetMarketingNotificationUseCase {

    /**
     * page may be null; it goes to the repository unchanged, together with screenType and filter.
     */
    override fun getNotificationsList(
        screenType: String,
        page: Int?,
        filter: Boolean
    ): Flow<Result<List<MarketingNotificationDetails>>> = flow {
        // Loading comes first, so the collector has a state to show before the repository returns.
        emit(Result.loading())
        // The repository's Result is passed on as is, success or failure, with no mapping.
        emit(marketingNotificationRepository.getMarketingNotificationsList(screenType, page, filter))
    }.flowOn(dispatcher.io)

    override fun getUnreadNotificationsCount(): Flow<Result<Int>> = flow {
        emit(Result.loading())
        emit(marketingNotificationRepository.getUnreadMessagesCount())
    }.flowOn(dispatcher.io)

    override fun getMarketingNotificationDetails(messageId: String): Flow<Result<MarketingNotificationDetails>> = flow {
        emit(Result.loading())
        emit(marketingNotificationRepository.getMarketingNotificationDetails(messageId))
    }.flowOn(dispatcher.io)

    /**
     * Records which button of a message was pressed; the repository call happens only when the
     * flow is collected.
     */
    override fun setClickedButtonInfo(messageId: String, buttonId: String): Flow<Result<Unit>> = flow {
        emit(Result.loading())
        emit(marketingNotificationRepository.setClickedButtonInfo(messageId, buttonId))
    }.flowOn(dispatcher.io)

    /**
     * Same loading-then-result sequence, sending the read mark for messageId.
     */
    override fun markNotificationAsRead(messageId: String): Flow<Result<Unit>> = flow {
        emit(Result.loading())
        emit(marketingNotificationRepository.markNotificationAsRead(messageId))
    }.flowOn(dispatcher.io)
}
