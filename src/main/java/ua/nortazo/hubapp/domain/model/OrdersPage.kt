/*
 * One page of orders; pass nextCursor back to load the following page.
 */
package ua.nortazo.hubapp.domain.model

data class OrdersPage(
    val orders: List<Order>,
    val nextCursor: String?,
    val hasMore: Boolean,
    val cancelReasons: List<CancelReason> = emptyList()
)
