/*
 * Handles a tap on an order item by removing it with an undo option. It takes the quantity to
 * restore from the current UI state and launches removeItemWithUndo in the given coroutine scope,
 * passing the view model, snackbar host and context.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.nortazo.hubapp.domain.model.OrderItem

class OrderItemClickHandler(
    private val scope: CoroutineScope,
    private val uiState: State<OrderDetailsUiState>,
    private val viewModel: OrderDetailsViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : Function1<OrderItem, Unit> {
    override fun invoke(item: OrderItem) {
        // The state is read once, at tap time. For example, an edited quantity of 3 over an
        // original 1 is what gets restored.
        val state = uiState.value
        // An edited quantity takes precedence over the item's original one
        val currentQuantity = state.itemQuantities[item.id] ?: item.quantity
        // Launching makes invoke return without waiting for the removal or the snackbar.
        scope.launch {
            removeItemWithUndo(
                model = viewModel,
                item = item,
                snackbarState = snackbarHostState,
                context = context,
                previousQuantity = currentQuantity
            )
        }
    }
}
