/*
 * Fetches the notifications list for a request's filter id, offset and size, and pairs every
 * emitted result with that request's state.
 */
package com.bank

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class NotificationsFlatMapLatestContinuation(
    val viewModel: NotificationsViewModel
) : Function1<NotificationsViewModel.NotificationRequest, Flow<Pair<Boolean?, Result>>> {
    override operator fun invoke(request: NotificationsViewModel.NotificationRequest): Flow<Pair<Boolean?, Result>> {
        return this.viewModel.repository.getNotificationsList(
            request.filter.id,
            request.offset,
            request.size
        ).flatMapLatest {
            NotificationPairEmitter(request.state)(it)
        }
    }
}
