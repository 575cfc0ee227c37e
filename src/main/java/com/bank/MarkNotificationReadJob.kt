/*
 * Marks one marketing notification as read through the view model's use case, turning each emitted
 * status into loading, success carrying the given details, or failure in resultState.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.notification.MarketingNotificationDetails
import kotlinx.coroutines.flow.collectLatest

class MarkNotificationReadJob(
    private val viewModel               : NotificationsViewModel,
    private val details                 : MarketingNotificationDetails,
) {

    /**
     * Suspends until the flow completes; collectLatest cancels an unfinished block when a newer
     * result arrives.
     */
    suspend fun run() {
        with(viewModel) {
            getMarketingNotificationUseCase.markNotificationAsRead(
                messageId = details.messageId,
            ).collectLatest { result ->
                if (result.status == Result.Status.LOADING) {
                    resultState.value = Result.loading()
                }
                if (result.status == Result.Status.SUCCESS) {
                    // a successful result must carry its data
                    result.data!!
                    // Posts the details passed in, not the returned data, so observers get back
                    // the notification that was marked.
                    resultState.value = Result.success(details)
                }
                if (result.status == Result.Status.ERROR) {
                    resultState.value = Result.failure(result.error!!)
                }
            }
        }
    }

}
