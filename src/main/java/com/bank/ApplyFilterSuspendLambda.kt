package com.bank

private suspend inline fun applyFilter(notificationsViewModel: NotificationsViewModel, selectedFilteredType: Boolean) {
    // A chosen filter loads the list anew from its first page, so a repeated choice loads again
    // too.
    notificationsViewModel.load(
        NotificationsViewModel.LoadParams.Mode.LIST,
        0,
        selectedFilteredType,
    )
}
