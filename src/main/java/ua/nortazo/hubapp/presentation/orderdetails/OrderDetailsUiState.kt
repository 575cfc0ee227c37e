/*
 * Immutable snapshot of the order details screen: the loaded order, quantities keyed by string, a
 * loading flag, and error or success messages held as string resource ids.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import ua.nortazo.hubapp.domain.model.OrderDetails

data class OrderDetailsUiState(
    val order: OrderDetails? = null,
    val itemQuantities: Map<String, Int> = emptyMap(),
    val isLoading: Boolean = false,
    val errorMessageResId: Int? = null,
    val errorType: OrderDetailsErrorType? = null,
    val successMessageResId: Int? = null,
    val successMessageFormatArgs: List<String> = emptyList(),
)
