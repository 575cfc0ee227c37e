/*
 * Marks one notification as read and passes each emitted result to a MarkAsReadResultCollector;
 * collectLatest drops any unfinished earlier handling.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

suspend fun MarketingNotificationDetailsViewModel.markAsReadFromPushCoroutine(notificationId: String) {
    val r = marketingNotificationUseCase.markNotificationAsRead(notificationId)
    r.collectLatest { result -> MarkAsReadResultCollector(this).emit(result) }
}
