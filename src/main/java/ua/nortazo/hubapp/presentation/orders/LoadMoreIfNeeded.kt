package ua.nortazo.hubapp.presentation.orders

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

internal suspend fun loadMoreIfNeeded(
    listState: LazyListState,
    model: OrdersViewModel,
    state: State<OrdersUiState>,
) {
    // With no visible items this falls back to index 0.
    val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
    val total = listState.layoutInfo.totalItemsCount
    // Request the next page once the visible item is within 3 items of the end.
    if (state.value.hasMore && !state.value.isLoadingMore && total > 0 && lastVisible >= total - 3) {
        model.loadMore()
    }
}
