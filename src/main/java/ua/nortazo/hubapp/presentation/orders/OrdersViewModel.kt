package ua.nortazo.hubapp.presentation.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.data.local.HubDataCache
import ua.nortazo.hubapp.data.network.HubConnectivityObserver
import ua.nortazo.hubapp.data.network.HubOfflineException
import ua.nortazo.hubapp.data.network.HubSessionExpiredException
import ua.nortazo.hubapp.domain.usecase.CancelOrderUseCase
import ua.nortazo.hubapp.domain.usecase.ConfirmOrderUseCase
import ua.nortazo.hubapp.domain.usecase.GetOrdersUseCase
import ua.nortazo.hubapp.domain.usecase.GetUserInfoUseCase

/**
 * Holds the orders-list state: the seller's info, the first page of orders and further pages by
 * cursor, the search query, and the dialogs and banners for failed loads. The same instance is
 * shared by the details and cancel screens (scoped to the Orders back stack entry), which report
 * back through removeOrderFromList and showExternalSuccessMessage.
 */
class OrdersViewModel(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getOrdersUseCase: GetOrdersUseCase,
    private val confirmOrderUseCase: ConfirmOrderUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val hubCache: HubDataCache,
    private val connectivityObserver: HubConnectivityObserver,
) : ViewModel() {
    private val _uiState = MutableStateFlow(OrdersUiState())
    val uiState: StateFlow<OrdersUiState> = _uiState.asStateFlow()

    // The query whose first page is currently listed; further pages continue that search.
    private var loadedQuery = ""
    // Counts first-page loads; a stale page ends the loading state only when no newer load runs.
    private var loadSeq = 0

    init {
        loadUserInfo()
        loadOrders(refreshing = false)
    }

    private fun loadUserInfo() {
        viewModelScope.launch {
            getUserInfoUseCase()
                .onSuccess { info ->
                    _uiState.update {
                        it.copy(userInfo = info, userInfoError = false, userInfoUnauthorizedRetry = false)
                    }
                }
                .onFailure { e ->
                    // A cached seller info is shown silently; a dialog appears only when there is
                    // nothing to show.
                    val cached = hubCache.loadUserInfo()
                    if (cached != null) {
                        _uiState.update { it.copy(userInfo = cached) }
                    } else if (e is HubSessionExpiredException) {
                        _uiState.update { it.copy(userInfoUnauthorizedRetry = true) }
                    } else {
                        _uiState.update { it.copy(userInfoError = true) }
                    }
                }
        }
    }

    /**
     * Loads the first page for the current search query. refreshing marks a pull-to-refresh (the
     * list stays on screen), otherwise isLoading is set.
     */
    private fun loadOrders(refreshing: Boolean) {
        val seq = ++loadSeq
        viewModelScope.launch {
            _uiState.update {
                if (refreshing) it.copy(isRefreshing = true) else it.copy(isLoading = true)
            }
            val query = _uiState.value.searchQuery.trim()
            getOrdersUseCase(search = query.ifEmpty { null })
                .onSuccess { page ->
                    // A query typed again while this request ran makes its page stale.
                    if (_uiState.value.searchQuery.trim() != query) {
                        if (seq == loadSeq) _uiState.update { it.copy(isLoading = false, isRefreshing = false) }
                        return@onSuccess
                    }
                    loadedQuery = query
                    _uiState.update {
                        it.copy(
                            orders = page.orders.distinctBy { order -> order.id },
                            cancelReasons = page.cancelReasons,
                            hasMore = page.hasMore,
                            nextCursor = page.nextCursor,
                            isLoading = false,
                            isRefreshing = false,
                            hasListLoadedOnce = true,
                            loadFailureDialog = OrdersLoadFailureDialog.NONE,
                            refreshBanner = OrdersRefreshBanner.NONE,
                        )
                    }
                }
                .onFailure { e ->
                    var current = _uiState.value
                    // Without a search, an empty screen falls back to the last cached page.
                    if (current.orders.isEmpty() && query.isEmpty()) {
                        val cached = hubCache.loadOrdersPage()
                        if (cached != null && cached.orders.isNotEmpty()) {
                            current = current.copy(
                                orders = cached.orders.distinctBy { order -> order.id },
                                cancelReasons = cached.cancelReasons,
                                hasMore = false,
                                nextCursor = null,
                            )
                        }
                    }
                    _uiState.value = if (current.orders.isEmpty()) {
                        // Nothing to show: the screen reports the failure with a dialog.
                        current.copy(
                            isLoading = false,
                            isRefreshing = false,
                            hasListLoadedOnce = true,
                            loadFailureDialog = when (e) {
                                is HubSessionExpiredException -> OrdersLoadFailureDialog.UNAUTHORIZED_RETRY
                                is HubOfflineException -> OrdersLoadFailureDialog.OFFLINE_NO_CACHE
                                else -> OrdersLoadFailureDialog.SERVER_UNAVAILABLE
                            },
                            refreshBanner = OrdersRefreshBanner.NONE,
                        )
                    } else {
                        // Orders stay on screen and a banner offers to retry.
                        current.copy(
                            isLoading = false,
                            isRefreshing = false,
                            hasListLoadedOnce = true,
                            loadFailureDialog = OrdersLoadFailureDialog.NONE,
                            refreshBanner = when (e) {
                                is HubSessionExpiredException -> OrdersRefreshBanner.UNAUTHORIZED_RETRY
                                is HubOfflineException -> OrdersRefreshBanner.OFFLINE_RETRY
                                else -> OrdersRefreshBanner.SERVER_RETRY
                            },
                        )
                    }
                }
        }
    }

    fun refresh() {
        loadOrders(refreshing = true)
        // Seller info is asked again only when it never arrived.
        if (_uiState.value.userInfo == null) loadUserInfo()
    }

    /**
     * Fetches the page after nextCursor. Nothing happens while another load runs, or when the
     * server said there is no more.
     */
    fun loadMore() {
        val state = _uiState.value
        val cursor = state.nextCursor
        if (!state.hasMore || cursor == null || state.isLoadingMore || state.isLoading || state.isRefreshing) return
        _uiState.update { it.copy(isLoadingMore = true) }
        viewModelScope.launch {
            val query = loadedQuery
            getOrdersUseCase(search = query.ifEmpty { null }, cursor = cursor)
                .onSuccess { page ->
                    _uiState.update {
                        // Ids already listed are skipped: they key the lazy list and must stay
                        // unique.
                        val known = it.orders.map { order -> order.id }.toSet()
                        it.copy(
                            orders = it.orders + page.orders.filter { order -> order.id !in known },
                            hasMore = page.hasMore,
                            nextCursor = page.nextCursor,
                            isLoadingMore = false,
                        )
                    }
                }
                .onFailure { e ->
                    val msgId = when (e) {
                        is HubSessionExpiredException -> R.string.orders_load_more_unauthorized
                        is HubOfflineException -> R.string.orders_load_more_offline
                        else -> R.string.orders_load_more_server
                    }
                    _uiState.update { it.copy(isLoadingMore = false, errorMessageResId = msgId) }
                }
        }
    }

    fun onSearchQueryChange(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
    }

    /** A new search starts from an empty list, so the spinner row shows while it loads. */
    fun onSearchSubmit() {
        _uiState.update { it.copy(orders = emptyList(), hasMore = false, nextCursor = null) }
        loadOrders(refreshing = false)
    }

    fun onSearchCleared() {
        _uiState.update { it.copy(searchQuery = "", orders = emptyList(), hasMore = false, nextCursor = null) }
        loadOrders(refreshing = false)
    }

    /** Called when another screen has confirmed or cancelled the order. */
    fun removeOrderFromList(orderId: String) {
        _uiState.update { state -> state.copy(orders = state.orders.filterNot { it.id == orderId }) }
    }

    fun showExternalSuccessMessage(messageResId: Int, formatArgs: List<Any>) {
        _uiState.update {
            it.copy(
                successMessageResId = messageResId,
                successMessageFormatArgs = formatArgs.map { arg -> arg.toString() },
            )
        }
    }

    /**
     * Clears the error snackbar and the failure dialogs. The seller-info session dialog offers only
     * a retry, so closing it asks for the seller info again.
     */
    fun dismissError() {
        val retryUserInfo = _uiState.value.userInfoUnauthorizedRetry
        _uiState.update {
            it.copy(
                errorMessageResId = null,
                userInfoError = false,
                userInfoUnauthorizedRetry = false,
                loadFailureDialog = OrdersLoadFailureDialog.NONE,
            )
        }
        if (retryUserInfo) loadUserInfo()
    }

    fun clearSuccessMessage() {
        _uiState.update { it.copy(successMessageResId = null, successMessageFormatArgs = emptyList()) }
    }
}
