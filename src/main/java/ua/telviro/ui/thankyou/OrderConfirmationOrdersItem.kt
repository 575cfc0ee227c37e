/*
 * Lazy-list item showing the orders pager followed by 12 dp of space.
 */
package ua.telviro.ui.thankyou

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ua.telviro.data.rest.entities.api2.thanks.ThanksOrders
import ua.telviro.data.rest.entities.api2.thanks.ThanksPageSection

@Composable
fun LazyItemScope.OrderConfirmationOrdersItem(
    sections: List<List<ThanksPageSection>>,
    onNortazoCardAdClick: () -> Unit,
    onBlackAdClick: () -> Unit,
) {
    // All section groups are wrapped in ThanksOrders and passed to the pager together with both ad
    // callbacks.
    OrdersViewPager(
        orders = ThanksOrders(sections),
        onNortazoCardAdClick = onNortazoCardAdClick,
        onBlackAdClick = onBlackAdClick
    )
    Spacer(modifier = Modifier.height(12.dp))
}
