/*
 * Compose views that show an order's receipts on the order details screen. RroOrderViewButton
 * appears only when the order has receipts, and a tap on it calls showRroView on the view model.
 * RroOrderBottomDialog reads the receipts from the view model's current state. It draws a title
 * bar, whose tap calls hideRroView, and then one RroNumberView row per receipt. Each row opens
 * WebViewActivity with that receipt's url. The previews feed data from
 * OrderDeliveryPreviewProvider and pass a null model, so taps in them do nothing.
 */
package ua.telviro.ui.orders.details.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.order.RroListItem
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel
import ua.telviro.ui.orders.details.compose.details.OrderDetailsState
import ua.telviro.ui.orders.details.compose.details.views.preview.OrderDeliveryPreviewProvider
import ua.telviro.ui.webview.WebViewActivity
import ua.telviro.utils.compose.fonts

/**
 * One tappable row for a receipt. A null item returns before any layout, so it draws nothing and
 * takes no space in the surrounding Column.
 */
@Composable
fun RroNumberView(item: RroListItem?) {
    if (item == null) {
        return
    }
    val context = LocalContext.current
    // remember keeps one interaction source across recompositions, so clickable and its ripple
    // keep their press state while the row redraws.
    val interactionSource = remember{MutableInteractionSource()}
    Box(modifier = Modifier
        .background(Color.White)
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(),
        ){
            // The click is on the outer Box, so the whole 48dp row opens the receipt url, not just
            // the chevron.
            WebViewActivity.start(context = context, url = item.url)
        },
        contentAlignment = Alignment.TopStart) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            // For example, a receipt_label of "Receipt" and a receipt of "123" give "Receipt 123".
            val label = "${item.receipt_label} ${item.receipt}"
            // weight(1f) gives the text all the width left after the 24dp chevron, and a long
            // label is cut to one line with an ellipsis.
            Text(
                text = label,
                modifier = Modifier
                    .weight(1f)
                    .padding(end =  16.dp),
                color = colorResource(id = R.color.rro_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fonts,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Image(
                painter = painterResource(id = R.drawable.nav_chevron_gray),
                contentDescription = "",
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
            )
        }
    }
}
/**
 * Renders nothing when the model, its state or the receipts are null. An empty list still shows
 * the title bar with no rows under it.
 */
@Composable
fun RroOrderBottomDialog(model: NewOrderDetailsViewModel?){
    val state = model?.orderDetailsViewState?.value
    val receipts = state?.receipts ?: return
    Column(){
        // The title gets the same model, so a tap on its close bar calls hideRroView on the view
        // model that showed this dialog.
        RroOrderViewTitle(model = model)
        receipts.forEach { item ->
            RroNumberView(item)
        }
    }
}

/**
 * Mirrors RroOrderBottomDialog but takes receipts straight from the provider's order details,
 * because there is no view model here.
 */
@Composable
@Preview
@ExperimentalFoundationApi
fun RroOrderMockPreview(@PreviewParameter(OrderDeliveryPreviewProvider::class) fullOrderDetails: OrderDetailsState.FullOrderDetails) {
    val orderDetails = fullOrderDetails.orderDetails ?: return
    Column() {
        RroOrderViewTitle(model = null)
        orderDetails.receipts?.forEach { item ->
            RroNumberView(item)
        }
    }
}

/**
 * Entry point for the receipts view on the details screen. It draws nothing when receipts are null
 * or empty.
 */
@Composable
fun RroOrderViewButton(details: OrderDetails, model: NewOrderDetailsViewModel?){
    details.receipts?.let { receipts ->
        if (receipts.isEmpty()) {
            // let is inline, so this return leaves RroOrderViewButton itself and not just the
            // lambda.
            return
        }
        val interactionSource = remember{MutableInteractionSource()}
        Box(modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
            ){
                // With a null model, as in the preview, the tap shows the ripple but does nothing
                // else.
                model?.showRroView()
            },
            contentAlignment = Alignment.TopStart) {

            Row(
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, top = 10.dp, bottom = 10.dp),
                verticalAlignment = Alignment.Top,
                ) {
                // weight(1f) takes the spare width in the Row, which pushes the bills icon to the
                // end.
                Text(
                    text = stringResource(id = R.string.receipts),
                    modifier = Modifier
                        .weight(1f),
                    color = colorResource(id = R.color.charcoal_grey_87),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = fonts,
                    )
                Image(
                    painter = painterResource(id = R.drawable.bills),
                    contentDescription = "",
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                )
            }
        }
    }
}

@Composable
@Preview
@ExperimentalFoundationApi
fun RroOrderViewButtonPreview(@PreviewParameter(OrderDeliveryPreviewProvider::class) fullOrderDetails: OrderDetailsState.FullOrderDetails) {
    // A provider entry without order details renders an empty preview.
    val orderDetails = fullOrderDetails.orderDetails ?: return
    Column() {
        RroOrderViewButton(orderDetails, null)
    }
}

/**
 * The whole 64dp bar is the click target for hideRroView, not just the close icon.
 */
@Composable
fun RroOrderViewTitle(model: NewOrderDetailsViewModel?){
    val interactionSource = remember{ MutableInteractionSource() }
    Box(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(),
        ){
            model?.hideRroView()
        },
        contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically,
        ){
            // The icon takes 24dp plus 12dp of padding on each side, which is 48dp in all. The
            // spacer below uses the same sizes, so the weighted title gets equal 48dp margins on
            // both sides.
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "",
                modifier = Modifier
                    .padding(all = 12.dp)
                    .width(24.dp)
                    .height(24.dp)
            )
            Text(
                text = stringResource(id = R.string.receipts),
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.charcoal_grey_87),
                fontSize = 22.sp,
                fontWeight = FontWeight.Light,
                fontFamily = fonts,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp
            )
            // Spacer matching the close icon so the title stays centered
            Box(modifier = Modifier
                .padding(all = 12.dp)
                .width(24.dp)
                .height(24.dp))
        }
    }
}
