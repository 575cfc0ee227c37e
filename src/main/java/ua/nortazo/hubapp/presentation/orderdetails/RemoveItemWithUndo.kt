/*
 * Removes an item by setting its quantity to zero, then shows an undo snackbar and restores the
 * previous quantity if the action is tapped.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.domain.model.OrderItem

internal suspend fun CoroutineScope.removeItemWithUndo(
	model: OrderDetailsViewModel,
	item: OrderItem,
	snackbarState: SnackbarHostState,
	context: Context,
	previousQuantity: Int
) {
	model.setItemQuantity(item.id, 0)
	// Runs alongside the wait, since an Indefinite snackbar has no timeout of its own.
	val dismissJob = launch { dismissSnackbarAfterDelay(snackbarState) }
	try {
		when (
			snackbarState.showSnackbar(
				message = context.getString(R.string.item_removed_from_order),
				actionLabel = context.getString(R.string.undo_return),
				duration = SnackbarDuration.Indefinite
			)
		) {
			SnackbarResult.Dismissed -> Unit
			SnackbarResult.ActionPerformed -> {
				dismissJob.cancel()
				model.setItemQuantity(item.id, previousQuantity)
			}
		}
	} finally {
		// Cancels the helper job on every exit, including cancellation during the wait.
		dismissJob.cancel()
	}
}
