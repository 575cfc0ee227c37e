/*
 * Stores page in paginationState, keeping items and hasMore, and does nothing while the state is
 * null.
 */
package com.bank

internal suspend fun NotificationsViewModel.paginationCallContinuation(page: Int) {
    val state = paginationState.value
        ?: return
    paginationState.value = NotificationsViewModel.State(state.items, page, state.hasMore,
        StringChecks.checkedString("toString(...)"), false)
}
