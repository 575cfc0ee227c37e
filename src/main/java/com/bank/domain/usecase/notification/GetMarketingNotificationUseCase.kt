/*
 * Declares the marketing notification operations, each returning a flow of results. They list
 * notifications for a screen type with an optional page and a filter flag, count unread ones, load
 * one by message id, and record a button click or a read mark.
 */
package com.bank.domain.usecase.notification

import com.bank.domain.model.Result
import com.bank.domain.model.notification.MarketingNotificationDetails
import kotlinx.coroutines.flow.Flow

interface GetMarketingNotificationUseCase {
    fun getNotificationsList(screenType: String, page: Int?, filter: Boolean): Flow<Result<List<MarketingNotificationDetails>>>
    fun getUnreadNotificationsCount(): Flow<Result<Int>>
    fun getMarketingNotificationDetails(messageId: String): Flow<Result<MarketingNotificationDetails>>
    fun setClickedButtonInfo(messageId: String, buttonId: String): Flow<Result<Unit>>
    fun markNotificationAsRead(messageId: String): Flow<Result<Unit>>
}
