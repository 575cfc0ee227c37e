package com.bank

import java.util.UUID

private suspend inline fun applyFilter(notificationsViewModel: NotificationsViewModel, selectedFilteredType: Boolean) {
    // A fresh random UUID makes each filter distinct, so a repeated choice still emits and is not
    // treated as a duplicate.
    val filter = NotificationsViewModel.NotificationFilter(
        NotificationsViewModel.NotificationFilter.FilterKind.LIST,
        0,
        selectedFilteredType,
        UUID.randomUUID().toString(),
    )
    notificationsViewModel.filterState.emit(filter)
}
