/*
 * Renders a small secondary-colored caption with the number of order lines still shown, counting
 * an item only when its effective quantity, edited or ordered, is above zero.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.domain.model.OrderDetails
import ua.nortazo.hubapp.presentation.theme.TextSecondary

internal class ItemsCountLambda(
    private val details: OrderDetails,
    private val counts: Map<String, Int>,
) {

    @Composable
    operator fun invoke() {
        // Edited quantities take precedence over the ordered ones.
        val count = details.items.count { item ->
            val quantity = counts[item.id] ?: item.quantity
            quantity > 0
        }

        // The same count fills the number slot and is passed to itemsCountLabel, whose result
        // fills the format's second argument.
        Text(
            text = stringResource(
                R.string.items_count_format,
                count,
                itemsCountLabel(count),
            ),
            color = TextSecondary,
            fontSize = 12.sp,
        )
    }
}
