/*
 * Draws a hint block on the order details screen with Jetpack Compose. HintOrderMainView stacks
 * hint rows inside a white column, and each HintOrderView draws a thin vertical bar next to a
 * fixed message in the same hint color. The preview takes sample order details from a preview
 * parameter provider and passes them to the main view.
 */
package ua.telviro.ui.orders.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.ui.orders.details.compose.details.OrderDetailsState
import ua.telviro.ui.orders.details.compose.details.views.preview.OrderDeliveryPreviewProvider
import ua.telviro.utils.compose.fonts

@Composable
fun HintOrderMainView(
    orderDetails: OrderDetails
) {
    // Padding comes before background in the chain, so the 16dp top gap sits outside the white
    // area.
    Column (
        modifier = Modifier
            .padding(top = 16.dp)
            .background(color = colorResource(id = R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each call adds one row, and each row brings its own 12dp top padding, so the three rows
        // are spaced evenly from top to bottom.
        HintOrderView(orderDetails = orderDetails)
        HintOrderView(orderDetails = orderDetails)
        HintOrderView(orderDetails = orderDetails)
    }
}

@ExperimentalFoundationApi
@Preview
@Composable
fun HintOrderMockPreview(
    @PreviewParameter(OrderDeliveryPreviewProvider::class) fullOrderDetails: OrderDetailsState.FullOrderDetails
) {
    // The safe call with apply renders nothing in the preview when the sample state holds null
    // order details.
    fullOrderDetails.orderDetails?.apply {
        HintOrderMainView(orderDetails = this)
    }
}

@Composable
fun HintOrderView(
    orderDetails: OrderDetails
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child needs, here the wrapped text,
    // so the divider's fillMaxHeight matches the text's height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The Divider serves as a 2dp-wide vertical accent bar, and its height comes from the
        // row's intrinsic height.
        Divider(
            color = colorResource(id = R.color.hint_order_color),
            modifier = Modifier
                .fillMaxHeight()
                .width(2.dp)
        )

        // The 15dp start padding keeps the text away from the bar, and the message is a fixed
        // literal that wraps within the row.
        Text(
            modifier = Modifier
                .padding(start = 15.dp),
            text = "Отримайте 109 ₴ кешбэк після отримання товару через 15 днів",
            color = colorResource(id = R.color.hint_order_color),
            fontSize = 14.sp,
            fontFamily = fonts,
            fontWeight = FontWeight.Light
        )
    }
}
