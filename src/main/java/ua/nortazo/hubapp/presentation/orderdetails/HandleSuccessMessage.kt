/*
 * Shows a pending success message, clears it from the view model, then reports the order change
 * and that the message was shown.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.runtime.State

private fun handleSuccessMessage(
	state: State<OrderDetailsUiState>,
	showSuccessMessage: (resId: Int, args: List<String>) -> Unit,
	model: OrderDetailsViewModel,
	onOrderChanged: (String) -> Unit,
	orderId: String,
	onSuccessMessageShown: () -> Unit
) {
	// With no resource id the function returns early, so no callback fires.
	val messageResId = state.value.successMessageResId ?: return
	val formatArgs = state.value.successMessageFormatArgs
	showSuccessMessage(messageResId, formatArgs)
	model.clearSuccessMessage()
	onOrderChanged(orderId)
	onSuccessMessageShown()
}
