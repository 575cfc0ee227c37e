/*
 * Holds the immutable orders screen state: loaded orders, cancel reasons, user info with its error
 * and unauthorized-retry flags, initial, refresh and paging progress with a next cursor, dialog
 * and banner kinds, search text, and optional message resource ids with format arguments. The
 * defaults describe an empty, idle screen before any load.
 */
package ua.nortazo.hubapp.presentation.orders

import ua.nortazo.hubapp.domain.model.CancelReason
import ua.nortazo.hubapp.domain.model.Order
import ua.nortazo.hubapp.domain.model.UserInfo

data class OrdersUiState(
    val orders: List<Order> = emptyList(),
    val cancelReasons: List<CancelReason> = emptyList(),
    val userInfo: UserInfo? = null,
    val userInfoError: Boolean = false,
    val userInfoUnauthorizedRetry: Boolean = false,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val nextCursor: String? = null,
    val loadFailureDialog: OrdersLoadFailureDialog = OrdersLoadFailureDialog.NONE,
    val refreshBanner: OrdersRefreshBanner = OrdersRefreshBanner.NONE,
    val errorMessageResId: Int? = null,
    val searchQuery: String = "",
    val hasListLoadedOnce: Boolean = false,
    val successMessageResId: Int? = null,
    val successMessageFormatArgs: List<String> = emptyList(),
)
