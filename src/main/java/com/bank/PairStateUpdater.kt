/*
 * Stores each paired state and result in the view model's notificationsState value.
 */
package com.bank

import com.bank.domain.model.Result

class PairStateUpdater(
    val viewModel: NotificationsViewModel
) : suspend (Pair<Boolean?, Result>) -> Unit {
    override suspend fun invoke(next: Pair<Boolean?, Result>) {
        viewModel.notificationsState.value = next
    }
}
