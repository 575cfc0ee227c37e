/*
 * Emits the screen body as four lazy-list items in a fixed order: header, warning card, items
 * section and action buttons. The class is itself a function of LazyListScope, so a lazy column
 * can invoke it directly with its scope.
 */
package ua.nortazo.hubapp.presentation.cancelorder

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Content of the cancel order screen's lazy column.
class CancelOrderScreenItems(
    val showDialog: MutableState<Boolean>,
    val orderState: State<CancelOrderState>,
    val orderId: String,
    val items: List<OrderItem>,
    val onCancel: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            CancelOrderHeader(orderId, orderState)
        }
        scope.item {
            CancelOrderWarningCard()
        }
        scope.item {
            // Only this section gets the dialog flag and the cancel callback; the action buttons
            // receive neither.
            CancelOrderItemsSection(
                items = items,
                onCancel = onCancel,
                showDialog = showDialog,
            )
        }
        scope.item {
            CancelOrderActionButtons()
        }
    }
}
