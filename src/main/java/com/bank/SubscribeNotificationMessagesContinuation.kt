/*
 * Runs the notification pipeline. Each request from viewModel.requests becomes a repository fetch,
 * and each resulting pair is written to the view model's state; a newer request cancels handling
 * of the previous one.
 */
package com.bank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest

class SubscribeNotificationMessagesContinuation(
    val viewModel: NotificationsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        NotificationRequestFlow(viewModel.requests)
            .flatMapLatest { NotificationsFlatMapLatestContinuation(viewModel)(it) }
            .collectLatest { PairStateUpdater(viewModel)(it) }
    }
}
