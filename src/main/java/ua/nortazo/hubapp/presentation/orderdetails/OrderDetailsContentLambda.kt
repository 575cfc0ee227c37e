/*
 * Builds the order details list as a function applied to a LazyListScope. Each call adds a fixed
 * sequence of items in order: summary, an optional banner, the items section, actions, footer,
 * notes and a bottom spacer. The state and callbacks are captured at construction and passed
 * straight to the section composables.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.lazy.LazyListScope
import ua.nortazo.hubapp.domain.model.OrderDetails
import ua.nortazo.hubapp.domain.model.OrderItem

class OrderDetailsContentLambda(
    private val showBanner: Boolean,
    private val order: OrderDetails,
    private val itemQuantities: Map<String, Int>,
    private val onQuantityChange: (String, Int) -> Unit,
    private val onItemRemove: (OrderItem) -> Unit,
    private val onItemClick: (OrderItem) -> Unit,
    private val onRetry: () -> Unit,
    private val onSubmit: (OrderDetails) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope): Unit = with(LazyColumn) {
        item { OrderSummaryItem(order) }
        // When showBanner is false no banner item is added, so the list has one item fewer. The
        // same flag is still forwarded to OrderItemsSection.
        if (showBanner) {
            item { OrderDetailsBanner() }
        }
        item {
            OrderItemsSection(
                order, itemQuantities, onQuantityChange, onItemRemove, onItemClick, showBanner
            )
        }
        item { ActionsSection(order, onRetry, onItemClick, onSubmit) }
        item { FooterSection(onRetry, onItemClick, order) }
        item { NotesSection(order) }
        item { OrderDetailsBottomSpacer() }
    }
}
