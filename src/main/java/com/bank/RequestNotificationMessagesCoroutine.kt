/*
 * Emits a new loading request into the view model's requestState, carrying the constructor's list
 * type, page and refresh flag.
 */
package com.bank

import java.util.UUID

/**
 * Загрузка сообщений
 */
class RequestNotificationMessagesCoroutine(
    private val viewModel: NotificationsViewModel,
    private val listType: NotificationsViewModel.Request.ListType,
    private val pageNumber: Int?,
    private val isRefresh: Boolean
) {

    suspend fun requestNotificationMessages() {
        // A fresh random requestId makes each emitted Request distinct, even when list type, page
        // and refresh flag repeat an earlier call.
        viewModel.requestState.emit(
            value = NotificationsViewModel.Request(
                listType = listType,
                pageNumber = pageNumber,
                isRefresh = isRefresh,
                requestId = UUID.randomUUID().toString(),
                isLoading = true
            )
        )
    }
}
