/*
 * Builds the items section of the order details list as a DetailSection. Its header shows the
 * count caption and its body shows the item rows. Both receive the same details and counts map, so
 * the caption and the visible rows are computed from the same quantities.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.domain.model.OrderDetails
import ua.nortazo.hubapp.domain.model.OrderItem

/**
 * Carries the row callbacks and readOnly through unchanged to OrderItemsListLambda; none of them
 * is invoked here.
 */
internal class ItemsSectionItem(
    private val details: OrderDetails,
    private val counts: Map<String, Int>,
    private val onQuantityChange: (String, Int) -> Unit,
    private val onItemClick: (OrderItem) -> Unit,
    private val onRemove: (String) -> Unit,
    private val readOnly: Boolean,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        DetailSection(
            title = stringResource(R.string.items_section),
            contentPadding = PaddingValues(vertical = 4.dp),
            header = { ItemsCountLambda(details, counts)() },
            content = {
                OrderItemsListLambda(
                    details,
                    counts,
                    onQuantityChange,
                    onItemClick,
                    onRemove,
                    readOnly,
                )()
            },
        )
    }
}
