/*
 * Runs the cancel-order screen through one state flow. The order loads as soon as the view model
 * is created. If loading fails, the local cache is tried before an error is shown. Cancelling sets
 * isLoading, calls the cancel use case, and then either stores a success message with the order
 * number or maps the exception to an error message. clearSuccessMessage and dismissError reset
 * those fields once the UI has consumed them, and every change goes through update on the shared
 * state.
 */
package ua.nortazo.hubapp.presentation.cancelorder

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
import ua.nortazo.hubapp.domain.usecase.GetOrderDetailsUseCase
import ua.nortazo.hubapp.presentation.orderdetails.OrderDetailsErrorType

/**
 * ViewModel for Cancel Order. Loads the order (falling back to the local cache on load errors)
 * and cancels it with the chosen reason.
 */
class CancelOrderViewModel(
    private val orderId: String,
    private val getOrderDetailsUseCase: GetOrderDetailsUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val hubCache: HubDataCache,
) : ViewModel() {

    private val _uiState = MutableStateFlow(CancelOrderUiState())
    val uiState: StateFlow<CancelOrderUiState> = _uiState.asStateFlow()

    /**
     * Loading starts at construction, so the screen never has to call loadOrder first; calling it
     * again later works as a retry.
     */
    init {
        loadOrder()
    }

    fun loadOrder() {
        viewModelScope.launch {
            // Clears any earlier error so a retry does not show a stale message while the new
            // request runs.
            _uiState.update { it.copy(isLoading = true, errorMessageResId = null, errorType = null) }
            getOrderDetailsUseCase(orderId)
                .onSuccess { order ->
                    _uiState.update { it.copy(order = order, isLoading = false) }
                }
                .onFailure { e ->
                    viewModelScope.launch {
                        // Failure handling runs in a new coroutine in the same scope, and
                        // isLoading stays true until handleLoadFailure writes its result.
                        handleLoadFailure(e)
                    }
                }
        }
    }

    fun cancelOrder(reason: CancelReason) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessageResId = null, errorType = null) }
            cancelOrderUseCase(orderId = orderId, reason = reason)
                .onSuccess {
                    // The number is read from the current state; if no order was ever loaded, the
                    // format argument falls back to empty text.
                    val number = _uiState.value.order?.number ?: ""
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            successMessageResId = R.string.order_cancelled,
                            successMessageFormatArgs = listOf(number),
                        )
                    }
                }
                .onFailure { e ->
                    _uiState.update {
                        // Every failure gets a message, and unknown exceptions share the server
                        // message; for example, HubOfflineException maps to
                        // order_details_load_offline.
                        val messageResId = when (e) {
                            is HubSessionExpiredException -> R.string.snackbar_order_action_unauthorized
                            is HubOfflineException -> R.string.order_details_load_offline
                            is HubServerException -> R.string.order_details_load_server
                            else -> R.string.order_details_load_server
                        }
                        // CHANGE_STATUS marks this as a cancel failure rather than a LOAD_DETAILS
                        // failure, since both kinds use the same error fields; the loaded order is
                        // kept.
                        it.copy(
                            isLoading = false,
                            errorMessageResId = messageResId,
                            errorType = OrderDetailsErrorType.CHANGE_STATUS,
                        )
                    }
                }
        }
    }

    /**
     * A state flow replays its last value to new collectors, so clearing the message keeps the
     * same success from being reported again.
     */
    fun clearSuccessMessage() {
        _uiState.update { it.copy(successMessageResId = null, successMessageFormatArgs = emptyList()) }
    }

    /**
     * Only the error fields are reset; the order and any success message stay as they are.
     */
    fun dismissError() {
        _uiState.update { it.copy(errorMessageResId = null, errorType = null) }
    }

    /**
     * The three known exception types each try the cache first, and they differ only in the
     * message used when no cached copy exists. A cached copy replaces the order with no error
     * shown, so the screen may display older data silently.
     */
    private suspend fun handleLoadFailure(e: Throwable) {
        when (e) {
            is HubSessionExpiredException -> {
                val cached = hubCache.loadOrderDetails(orderId)
                if (cached != null) {
                    _uiState.update { it.copy(order = cached, isLoading = false) }
                } else {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorType = OrderDetailsErrorType.LOAD_DETAILS,
                            errorMessageResId = R.string.order_details_load_unauthorized,
                        )
                    }
                }
            }
            is HubOfflineException -> {
                val cached = hubCache.loadOrderDetails(orderId)
                if (cached != null) {
                    _uiState.update { it.copy(order = cached, isLoading = false) }
                } else {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorType = OrderDetailsErrorType.LOAD_DETAILS,
                            errorMessageResId = R.string.order_details_load_offline,
                        )
                    }
                }
            }
            is HubServerException -> {
                val cached = hubCache.loadOrderDetails(orderId)
                if (cached != null) {
                    _uiState.update { it.copy(order = cached, isLoading = false) }
                } else {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorType = OrderDetailsErrorType.LOAD_DETAILS,
                            errorMessageResId = R.string.order_details_load_server,
                        )
                    }
                }
            }
            else -> {
                // Unrecognised exceptions skip the cache entirely and always show the server
                // message.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorType = OrderDetailsErrorType.LOAD_DETAILS,
                        errorMessageResId = R.string.order_details_load_server,
                    )
                }
            }
        }
    }
}
