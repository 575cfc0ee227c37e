/*
 * Declares marketing notification calls: paged listing, marking as read, button click reporting,
 * single message details and the unread count.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.notification.MarketingNotificationDetails

interface MarketingNotificationRepository {
    /**
     * page is nullable, while screenType and filter are required.
     */
    suspend fun getMarketingNotificationsList(screenType: String, page: Int?, filter: Boolean): Result<List<MarketingNotificationDetails>>
    suspend fun markNotificationAsRead(messageId: String): Result<Unit>
    suspend fun setClickedButtonInfo(messageId: String, buttonId: String): Result<Unit>
    suspend fun getMarketingNotificationDetails(messageId: String): Result<MarketingNotificationDetails>
    suspend fun getUnreadMessagesCount(): Result<Int>
}
