/*
 * Draws one card of the orders list as a clickable Column holding texts, product thumbnails and an
 * optional prolong button. Every value comes from the OrderDetails passed in, and each callback
 * receives that same object.
 */
package ua.telviro.ui.orders.compose.views

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.ui.compose.MkImage
import ua.telviro.ui.orders.compose.fragment.NewOrdersViewModel

/**
 * One order of the orders list: number, date, current status, sum and the first product images.
 * A tap opens the order, a long tap calls [onOrderLongClick]; an order whose parcel storage can be
 * prolonged shows the prolong button.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderView(
    orderDetails: OrderDetails,
    onOrderClick: (OrderDetails) -> Unit,
    onOrderLongClick: (OrderDetails) -> Unit,
    onOrderProlongClick: (OrderDetails) -> Unit,
    viewModel: NewOrdersViewModel
) {
    // current_status supplies both the status line and the parcel_ttl behind the prolong button.
    val status = orderDetails.current_status
    // The order of modifiers matters: the outer padding keeps the white background and the touch
    // area 16dp from the sides, and the last padding insets the content a further 16dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(Color.White)
            .combinedClickable(
                onClick = { onOrderClick(orderDetails) },
                onLongClick = { onOrderLongClick(orderDetails) }
            )
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.order_number, orderDetails.id),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Text(text = orderDetails.created_at, fontSize = 13.sp, color = Color.Gray)
        (status.statusDisplayName ?: status.status_label)?.let {
            // Reached only when statusDisplayName, or failing it status_label, is non-null;
            // otherwise no status line is drawn.
            Text(text = it, fontSize = 14.sp, modifier = Modifier.padding(top = 4.dp))
        }
        // toInt drops the fraction instead of rounding: 1299.99 shows as 1299 ₴.
        Text(
            text = orderDetails.total_price.toInt().toString() + " ₴",
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = 4.dp)
        )
        // Items without product info or a first image are skipped, and at most four thumbnails
        // remain: seven items with images give four.
        val images = orderDetails.items.mapNotNull { it.mProductInfo?.getFirstImage() }.take(4)
        // No empty row is laid out when no item has an image.
        if (images.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(top = 8.dp)
            ) {
                images.forEach { MkImage(width = 56.dp, url = it, isProductImage = true) }
            }
        }
        val parcelTtl = status.parcel_ttl
        // Shown only when parcel_ttl exists and can_prolong is true; a null label leaves the
        // button with empty text.
        if (parcelTtl?.can_prolong == true) {
            TextButton(onClick = { onOrderProlongClick(orderDetails) }) {
                Text(text = parcelTtl.prolongation_button_label ?: "")
            }
        }
    }
}
