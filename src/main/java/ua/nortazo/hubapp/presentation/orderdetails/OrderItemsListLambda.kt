/*
 * Draws one OrderItemRow per item whose effective quantity is positive. Each row gets callbacks
 * that bind its item or id to the shared handlers. Thin dividers separate the rows.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import ua.nortazo.hubapp.domain.model.OrderDetails
import ua.nortazo.hubapp.domain.model.OrderItem

internal class OrderItemsListLambda(
    private val details: OrderDetails,
    private val counts: Map<String, Int>,
    private val onQuantityChange: (String, Int) -> Unit,
    private val onItemClick: (OrderItem) -> Unit,
    private val onRemove: (String) -> Unit,
    private val readOnly: Boolean,
) {

    @Composable
    operator fun invoke() {
        // Filtering into pairs before drawing makes lastIndex count only visible rows, so no
        // divider trails the last shown row even when hidden items follow it.
        val pairs = mutableListOf<Pair<OrderItem, Int>>()

        // Items whose effective quantity dropped to zero are hidden.
        for (item in details.items) {
            val quantity = counts[item.id] ?: item.quantity
            if (quantity > 0) {
                pairs.add(item to quantity)
            }
        }

        pairs.forEachIndexed { index, (item, quantity) ->
            val changeCount: (Int) -> Unit = remember(onQuantityChange, item) {
                { newQuantity -> onQuantityChange(item.id, newQuantity) }
            }
            val openItem: () -> Unit = remember(onItemClick, item) {
                { onItemClick(item) }
            }
            val removeItem: () -> Unit = remember(item, onRemove) {
                { onRemove(item.id) }
            }

            // quantity may be the edited value while originalQuantity stays the ordered one, e.g.
            // ordered 3 and edited to 1 passes 1 and 3; readOnly turns showControls off.
            OrderItemRow(
                item = item,
                quantity = quantity,
                originalQuantity = item.quantity,
                onQuantityChange = changeCount,
                onItemClick = openItem,
                onRemove = removeItem,
                showControls = !readOnly,
            )

            // Dividers go only between rows: three visible rows get two dividers, and one row gets
            // none.
            if (index < pairs.lastIndex) {
                HorizontalDivider(color = Color(0xFFEEEEEE))
            }
        }
    }
}
