/*
 * Marks a notification as read and mirrors each emitted status into markAsReadResult, with success
 * carrying triggerAction instead of the repository data.
 */
package com.bank

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.collectLatest

internal suspend fun NotificationsViewModel.markAsReadFromPushContinuation(
    id: String,
    triggerAction: Boolean
) {
    repository.markNotificationAsRead(id).collectLatest {

        if (it.status == Result.Status.LOADING) {
            it.data
            markAsReadResult.value = Result.loading()
        }

        if (it.status == Result.Status.SUCCESS) {
            // The assertion throws if a success result has null data.
            it.data!!
            markAsReadResult.value = Result.success(triggerAction)
        }

        if (it.status == Result.Status.ERROR) {
            // An ERROR result must carry a non-null error, or this throws.
            val error = it.error!!
            markAsReadResult.value = Result.failure(error)
        }

    }
}
