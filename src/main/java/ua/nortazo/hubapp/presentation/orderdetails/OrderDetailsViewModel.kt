/*
 * Holds the state of one order's details screen and drives loading, quantity correction,
 * confirmation and cancellation through injected use cases, publishing every change on a single
 * StateFlow. loadOrder fetches the order and, on session-expired, offline or server failures,
 * falls back to the order stored in HubDataCache, showing a load error only when nothing is
 * cached. setItemQuantity edits a per-item quantity map, which confirmOrder compares against the
 * order to choose a plain confirm or a confirm with corrections. confirmOrder and cancelOrder do
 * nothing until an order is in state, and dismissError and clearSuccessMessage reset the message
 * fields once the UI has shown them.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.data.local.HubDataCache
import ua.nortazo.hubapp.data.network.HubOfflineException
import ua.nortazo.hubapp.data.network.HubServerException
import ua.nortazo.hubapp.data.network.HubSessionExpiredException
import ua.nortazo.hubapp.domain.model.CancelReason
import ua.nortazo.hubapp.domain.usecase.CancelOrderUseCase
import ua.nortazo.hubapp.domain.usecase.ConfirmOrderUseCase
import ua.nortazo.hubapp.domain.usecase.ConfirmOrderWithCorrectionUseCase
import ua.nortazo.hubapp.domain.usecase.GetOrderDetailsUseCase

class OrderDetailsViewModel(
    private val getOrderDetailsUseCase: GetOrderDetailsUseCase,
    private val confirmOrderUseCase: ConfirmOrderUseCase,
    private val confirmOrderWithCorrectionUseCase: ConfirmOrderWithCorrectionUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val hubCache: HubDataCache,
) : ViewModel() {
    /**
     * Every method writes through update, an atomic read-modify-write, so coroutines changing
     * different fields at once do not drop each other's changes.
     */
    private val _uiState = MutableStateFlow(OrderDetailsUiState())
    val uiState: StateFlow<OrderDetailsUiState> = _uiState.asStateFlow()

    fun loadOrder(orderId: String) {
        viewModelScope.launch {
            _uiState.update {
                // Clears any earlier error so a retry does not show a stale message while loading;
                // success message fields are left untouched.
                it.copy(isLoading = true, errorMessageResId = null, errorType = null)
            }
            getOrderDetailsUseCase(orderId)
                .onSuccess { order ->
                    _uiState.update {
                        // Rebuilds itemQuantities from the fetched order, discarding earlier
                        // edits; for example, items A with quantity 3 and B with quantity 2 give
                        // {A=3, B=2}.
                        it.copy(
                            order = order,
                            itemQuantities = order.items.associate { item -> item.id to item.quantity },
                            isLoading = false,
                        )
                    }
                }
                .onFailure { e ->
                    // Known network failures fall back to the cached order details
                    viewModelScope.launch {
                        // The three known failure types each consult the cache first, while any
                        // other exception goes straight to the server error message without
                        // looking at the cache.
                        when (e) {
                            is HubSessionExpiredException -> {
                                val cached = hubCache.loadOrderDetails(orderId)
                                if (cached != null) {
                                    _uiState.update {
                                        // A cache hit is shown exactly like a successful load,
                                        // with errors cleared and quantities reset to the cached
                                        // items' quantities.
                                        it.copy(
                                            order = cached,
                                            itemQuantities = cached.items.associate { item -> item.id to item.quantity },
                                            isLoading = false,
                                            errorMessageResId = null,
                                            errorType = null,
                                        )
                                    }
                                } else {
                                    // With no cached copy the screen ends up with no new order and
                                    // a LOAD_DETAILS error, so the UI can tell a load failure from
                                    // a failed status change.
                                    _uiState.update {
                                        it.copy(
                                            isLoading = false,
                                            errorMessageResId = R.string.order_details_load_unauthorized,
                                            errorType = OrderDetailsErrorType.LOAD_DETAILS,
                                        )
                                    }
                                }
                            }
                            is HubOfflineException -> {
                                val cached = hubCache.loadOrderDetails(orderId)
                                if (cached != null) {
                                    _uiState.update {
                                        it.copy(
                                            order = cached,
                                            itemQuantities = cached.items.associate { item -> item.id to item.quantity },
                                            isLoading = false,
                                            errorMessageResId = null,
                                            errorType = null,
                                        )
                                    }
                                } else {
                                    // Offline with no cached copy selects the offline message.
                                    _uiState.update {
                                        it.copy(
                                            isLoading = false,
                                            errorMessageResId = R.string.order_details_load_offline,
                                            errorType = OrderDetailsErrorType.LOAD_DETAILS,
                                        )
                                    }
                                }
                            }
                            is HubServerException -> {
                                val cached = hubCache.loadOrderDetails(orderId)
                                if (cached != null) {
                                    _uiState.update {
                                        it.copy(
                                            order = cached,
                                            itemQuantities = cached.items.associate { item -> item.id to item.quantity },
                                            isLoading = false,
                                            errorMessageResId = null,
                                            errorType = null,
                                        )
                                    }
                                } else {
                                    // Server failure with no cached copy selects the server
                                    // message.
                                    _uiState.update {
                                        it.copy(
                                            isLoading = false,
                                            errorMessageResId = R.string.order_details_load_server,
                                            errorType = OrderDetailsErrorType.LOAD_DETAILS,
                                        )
                                    }
                                }
                            }
                            else -> {
                                // Unrecognised failures reuse the server message, and any order
                                // already in state stays.
                                _uiState.update {
                                    it.copy(
                                        isLoading = false,
                                        errorMessageResId = R.string.order_details_load_server,
                                        errorType = OrderDetailsErrorType.LOAD_DETAILS,
                                    )
                                }
                            }
                        }
                    }
                }
        }
    }

    fun setItemQuantity(itemId: String, quantity: Int) {
        // Leaves state unchanged when no order is loaded or itemId matches no item, so unknown ids
        // never enter the map.
        _uiState.update { state ->
            val item = state.order?.items?.find { it.id == itemId } ?: return@update state
            // Keeps the value between zero and the ordered quantity; with an ordered quantity of
            // 5, a request of 7 becomes 5 and a request of -2 becomes 0.
            val clamped = quantity.coerceIn(0, item.quantity)
            // Adding the pair replaces any previous entry for the same itemId.
            state.copy(itemQuantities = state.itemQuantities + (itemId to clamped))
        }
    }

    fun confirmOrder() {
        // Returns without launching when no order has been loaded.
        val orderId = _uiState.value.order?.id ?: return
        viewModelScope.launch {
            _uiState.update {
                it.copy(isLoading = true, errorMessageResId = null, errorType = null)
            }
            // Snapshot taken after the loading flag is set, so the quantities used are those
            // present when the confirm began.
            val current = _uiState.value
            // An item with no entry in the map counts as unchanged; with items A quantity 3 and B
            // quantity 2 and the map {A=3, B=1}, B differs, so the result is true.
            val hasCorrections = current.order?.items?.any { item ->
                (current.itemQuantities[item.id] ?: item.quantity) != item.quantity
            } == true
            val result = if (hasCorrections) {
                // The order is non-null here because hasCorrections is true only when items were
                // found; every item is sent, unchanged ones included, keyed by lineId rather than
                // id, giving [(lineA, 3), (lineB, 1)] for the example above.
                val items = current.order!!.items.map { item ->
                    item.lineId to (current.itemQuantities[item.id] ?: item.quantity)
                }
                confirmOrderWithCorrectionUseCase(orderId, items)
            } else {
                confirmOrderUseCase(orderId)
            }
            result
                .onSuccess {
                    // Reads the number after the call finishes and falls back to an empty string
                    // when no order is present, so the formatted message still gets one argument.
                    val orderNumber = _uiState.value.order?.number ?: ""
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            successMessageResId = R.string.order_confirmed,
                            successMessageFormatArgs = listOf(orderNumber),
                        )
                    }
                }
                .onFailure { e ->
                    val msgId = when (e) {
                        is HubSessionExpiredException -> R.string.snackbar_order_action_unauthorized
                        is HubOfflineException -> R.string.order_details_load_offline
                        is HubServerException -> R.string.order_details_load_server
                        else -> R.string.order_details_load_server
                    }
                    // Session expiry gets its own action message while offline and server failures
                    // reuse the load strings; the CHANGE_STATUS tag lets the UI treat these
                    // differently from load errors.
                    _uiState.update {
                        it.copy(isLoading = false, errorMessageResId = msgId, errorType = OrderDetailsErrorType.CHANGE_STATUS)
                    }
                }
        }
    }

    fun cancelOrder(reason: CancelReason) {
        // Same guard as confirmOrder: nothing happens until an order is loaded.
        val orderId = _uiState.value.order?.id ?: return
        viewModelScope.launch {
            _uiState.update {
                it.copy(isLoading = true, errorMessageResId = null, errorType = null)
            }
            cancelOrderUseCase(orderId, reason)
                .onSuccess {
                    // As in confirmOrder, the order number comes from the state after the call and
                    // fills the single format argument of the cancelled message.
                    val orderNumber = _uiState.value.order?.number ?: ""
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            successMessageResId = R.string.order_cancelled,
                            successMessageFormatArgs = listOf(orderNumber),
                        )
                    }
                }
                .onFailure { e ->
                    val msgId = when (e) {
                        is HubSessionExpiredException -> R.string.snackbar_order_action_unauthorized
                        is HubOfflineException -> R.string.order_details_load_offline
                        is HubServerException -> R.string.order_details_load_server
                        else -> R.string.order_details_load_server
                    }
                    // Failure mapping matches confirmOrder, and the order stays in state so the
                    // user can retry.
                    _uiState.update {
                        it.copy(isLoading = false, errorMessageResId = msgId, errorType = OrderDetailsErrorType.CHANGE_STATUS)
                    }
                }
        }
    }

    fun dismissError() {
        // Clears only the error fields; the loading flag and the order are kept.
        _uiState.update { it.copy(errorMessageResId = null, errorType = null) }
    }

    fun clearSuccessMessage() {
        // Resets the format arguments to an empty list along with the message id, so a later
        // success cannot reuse an old order number.
        _uiState.update { it.copy(successMessageResId = null, successMessageFormatArgs = emptyList()) }
    }
}
