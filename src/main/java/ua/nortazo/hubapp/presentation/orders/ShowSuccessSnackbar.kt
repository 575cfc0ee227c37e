/*
 * Shows a pending success message as a snackbar and then clears it; a null message does nothing.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.material3.SnackbarHostState

internal suspend fun showSuccessSnackbar(
    message: String?,
    snackbarHostState: SnackbarHostState,
    model: OrdersViewModel,
) {
    message?.let {
        snackbarHostState.showSnackbar(it)
        // Runs only after the snackbar is dismissed, because showSnackbar suspends until then.
        model.clearSuccessMessage()
    }
}
