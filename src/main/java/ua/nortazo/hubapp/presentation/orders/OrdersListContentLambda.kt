/*
 * Fills a lazy list with the fixed sampleOrders, keyed by each order's id through OrderIdSelector,
 * with no state or view model involved.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.foundation.lazy.LazyListScope

internal class OrdersListContentLambda : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // Read once per call, so the count and the lookups share one list.
        val ordersList = sampleOrders
        scope.items(
            count = ordersList.size,
            key = OrdersListKey(selector = OrderIdSelector(), list = ordersList),
            contentType = OrdersListContentType(ordersList),
            itemContent = OrdersListItemContent(list = ordersList),
        )
    }
}
