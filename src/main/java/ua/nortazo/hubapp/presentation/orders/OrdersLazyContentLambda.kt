/*
 * Builds the orders screen's lazy list from ordersState: header and search rows come first, then
 * either an empty-state row or one row per order, with a trailing loading row only while more
 * orders load.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.bank.ValueMapper
import ua.nortazo.hubapp.domain.model.Order

internal class OrdersLazyContentLambda(
    val ordersState: State<OrdersUiState>,
    val viewModel: OrdersViewModel,
    val onOrderClick: (Order) -> Unit,
    val onOrderAction: (Order) -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.item(
            key = "header_and_balance",
            content = OrdersScreenHeaderLambda(ordersState = ordersState)
        )
        scope.item(
            key = "section_and_search",
            content = OrdersSectionAndSearchLambda(viewModel = viewModel, ordersState = ordersState)
        )
        // An empty list and per-order rows exclude each other, so the loading-more row can only
        // follow at least one order.
        if (ordersState.value.orders.isEmpty()) {
            scope.item(
                key = "empty_state",
                content = OrdersEmptyStateLambda(ordersState = ordersState)
            )
        } else {
            // The same list instance feeds count, key, content type and item content, so every
            // index that items passes stays valid for all four.
            val ordersList = ordersState.value.orders
            scope.items(
                count = ordersList.size,
                key = OrdersLazyKey(transform = ValueMapper(id = 7), list = ordersList),
                contentType = OrdersLazyContentType(list = ordersList),
                itemContent = OrdersLazyItemContent(
                    list = ordersList,
                    viewModel = viewModel,
                    onOrderClick = onOrderClick,
                    onOrderAction = onOrderAction,
                ),
            )
            if (ordersState.value.isLoadingMore) {
                scope.item(
                    key = "loading_more",
                    content = OrdersScreenSingletons.lambda19
                )
            }
        }
    }
}
