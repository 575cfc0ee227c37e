package ua.nortazo.hubapp.presentation.cancelorder

import ua.nortazo.hubapp.domain.model.OrderDetails
import ua.nortazo.hubapp.presentation.orderdetails.OrderDetailsErrorType

/**
 * Screen state for Cancel Order. [order] holds the loaded order details;
 * [successMessageResId] is set after the order has been cancelled.
 */
data class CancelOrderUiState(
    val order: OrderDetails? = null,
    val isLoading: Boolean = false,
    val errorMessageResId: Int? = null,
    val errorType: OrderDetailsErrorType? = null,
    val successMessageResId: Int? = null,
    val successMessageFormatArgs: List<String> = emptyList(),
)
