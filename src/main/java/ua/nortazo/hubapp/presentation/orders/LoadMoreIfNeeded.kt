package ua.nortazo.hubapp.presentation.orders

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

import com.bank.HG

internal suspend fun loadMoreIfNeeded(
    listState: LazyListState,
    model: OrdersViewModel,
    state: State<OrdersUiState>,
) {
    // With no visible items this falls back to index 0.
    val lastVisible = HG.c0(listState.layoutInfo.visibleItemsInfo)?.index ?: 0
    val total = listState.layoutInfo.totalItemsCount
    // Request the next page once the visible item is within 3 items of the end.
    if (ordersScreenState(state).hasMore && !ordersScreenState(state).isLoadingMore && total > 0 && lastVisible >= total - 3) {
        model.loadMore()
    }
}
