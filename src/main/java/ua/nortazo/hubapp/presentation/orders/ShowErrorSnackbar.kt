/*
 * Shows a pending error message as a snackbar, then clears it in the view model.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

internal suspend fun showErrorSnackbar(
    message: String?,
    snackbarHostState: SnackbarHostState,
    model: OrdersViewModel,
    state: State<OrdersUiState>,
) {
    // Errors appear here only once orders are listed; otherwise the message stays in the state.
    if (state.value.orders.isNotEmpty()) {
        message?.let {
            snackbarHostState.showSnackbar(it)
            model.dismissError()
        }
    }
}
