/*
 * Compose views for the bottom of an order's details screen: a collapsible return block and a row
 * that starts cancelling the order. The return path reads the expansion flag and return options
 * from NewOrderDetailsViewModel, flips the flag when the header is tapped, passes clicked HTML
 * links to the view model's openDeeplinkLiveData, and then draws NortazoCardSectionView. That
 * view's main button opens CreateProductReturnFragment for the view model's order id. The cancel
 * path depends only on OrderDetails: the row appears when its cancellable flag is set, and a tap
 * opens OrderCancelFragment with the order id. Previews build sample ReturnOptions by hand, and
 * isCancellable derives cancellability from tracking history.
 */
package ua.telviro.ui.orders.details.compose

import android.view.View

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.Icon
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.ReturnKastacardSection
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.ReturnOptions
import ua.telviro.ui.compose.HtmlTextLinked
import ua.telviro.ui.compose.MkImage
import ua.telviro.ui.orders.details.OrderCancelFragment
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel
import ua.telviro.ui.orders.details.compose.details.OrderDetailsState
import ua.telviro.ui.orders.details.compose.details.views.OrderDetailsDivider
import ua.telviro.ui.orders.details.compose.details.views.preview.OrderDeliveryPreviewProvider
import ua.telviro.ui.orders.product_returns.create.CreateProductReturnFragment
import ua.telviro.ui.preonbording.PreOnboardingFragment
import ua.telviro.utils.SpannableUtils
import ua.telviro.utils.compose.getFonts

/**
 * Shows the cancel block for a provider-supplied order above a return block with no view model.
 * The `!!` requires the provider to give non-null orderDetails. With a null view model the return
 * block shows only its header, with an empty title and an unrotated icon.
 */
@Preview
@ExperimentalFoundationApi
@Composable
fun BottomOrderMockPreview(@PreviewParameter(OrderDeliveryPreviewProvider::class) fullOrderDetails: OrderDetailsState.FullOrderDetails) {
    val orderDetails = fullOrderDetails.orderDetails!!
    CancelOrderViewContainer(orderDetails = orderDetails)
    ReturnOrderViewContainer(null)
}

@Preview
@ExperimentalFoundationApi
@Composable
fun NortazoCardSectionViewPreview() {
    // Sample section with no open_kastacard_button_text, so NortazoCardSectionView draws the
    // coloured card without its inner button.
    val section = ReturnKastacardSection(
        title = "Завдяки Lumo Pay для вас діє швидке повернення",
        rich_text = "Кошти будуть зараховані вже за 1–3 дні після відправки товару на повернення – без очікування доставки продавцю",
        bg_color = "#FFF0F2",
        icon = Icon(
            png = "/static/img/cart/lumo-pay-icon.png?v=3f6b39",
            svg = "/static/img/cart/lumo-pay-icon.svg?v=c54088",
        ),
        open_kastacard_button_text = null,
        open_kastacard_button_icon = null,
    )
    // ReturnOptions is built positionally: true, then the label, then six nulls, then the section
    // last. Any change to the constructor's parameter order silently changes what these previews
    // show.
    val options = ReturnOptions(true, "Повернути товари безкоштовно", null, null, null, null, null, null, section)

    NortazoCardSectionView(returnOptions = options, onReturnClick = {})
}

@Preview
@Composable
fun NortazoCardSectionWithButtonPreview() {
    // Same section as the other previews, but with button text and a button icon, so hasButton is
    // true and the inner outlined button with its 20dp icon is drawn.
    val section = ReturnKastacardSection(
        title = "Завдяки Lumo Pay для вас діє швидке повернення",
        rich_text = "Кошти будуть зараховані вже за 1–3 дні після відправки товару на повернення – без очікування доставки продавцю",
        bg_color = "#FFF0F2",
        icon = Icon(
            png = "/static/img/cart/lumo-pay-icon.png?v=3f6b39",
            svg = "/static/img/cart/lumo-pay-icon.svg?v=c54088",
        ),
        open_kastacard_button_text = "Отримати Lumo Pay",
        open_kastacard_button_icon = Icon(
            png = "/static/img/cart/lumo-pay-button-icon.png",
            svg = "/static/img/cart/lumo-pay-button-icon.svg?v=3f6b39",
        ),
    )
    val options = ReturnOptions(true, "Повернути товари безкоштовно", null, null, null, null, null, null, section)

    NortazoCardSectionView(returnOptions = options, onReturnClick = {})
}

@Preview
@Composable
fun NortazoCardSectionWithDataPreview() {
    // Same data as the first card preview: no button text or button icon, so only the icon, title
    // and rich text appear inside the card.
    val section = ReturnKastacardSection(
        title = "Завдяки Lumo Pay для вас діє швидке повернення",
        rich_text = "Кошти будуть зараховані вже за 1–3 дні після відправки товару на повернення – без очікування доставки продавцю",
        bg_color = "#FFF0F2",
        icon = Icon(
            png = "/static/img/cart/lumo-pay-icon.png?v=3f6b39",
            svg = "/static/img/cart/lumo-pay-icon.svg?v=c54088",
        ),
        open_kastacard_button_text = null,
        open_kastacard_button_icon = null,
    )
    val options = ReturnOptions(true, "Повернути товари безкоштовно", null, null, null, null, null, null, section)

    NortazoCardSectionView(returnOptions = options, onReturnClick = {})
}

// The latest tracking status that has a time decides whether the order can still be cancelled.
fun isCancellable(mOrderDetails: OrderDetails): Boolean {
    // Entries with a null time are dropped before taking the last one. For tracking [A(time),
    // B(time), C(no time)], the answer is B.isCancellable; an empty or all-untimed list gives
    // false.
    val lastStatus = mOrderDetails.tracking.filter { it.time != null }
    if (lastStatus.isNotEmpty()) {
        return lastStatus.last().isCancellable
    }
    return false
}

@Composable
fun ReturnOrderViewContainer(viewModel: NewOrderDetailsViewModel?) {
    // Divider, then an elevated card holding the whole return block. The card is always drawn,
    // even when viewModel is null.
    OrderDetailsDivider()
    Card(elevation = 2.dp,
        backgroundColor = MaterialTheme.colors.surface,
        shape = RoundedCornerShape(8.dp),
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                RefundOrderView(viewModel)
            }

        }
    )
}

@Composable
fun RefundOrderView(viewModel: NewOrderDetailsViewModel?) {
    // Captured during composition because the click lambdas below need a Context to show a
    // fragment and cannot read composition locals themselves.
    val ctx = LocalContext.current
    Column {
        // Fixed 48dp header row; tapping anywhere on it toggles the expansion flag.
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(interactionSource = remember { MutableInteractionSource() },
                indication = ripple(), onClick = {
                    viewModel?.expandedReturnView?.value = !viewModel?.expandedReturnView?.value!!
                })) {
            val (text, flagIcon) = createRefs()
            // The title is linked to both parent edges, so a short title is centred in the row,
            // shifted by its 24dp start padding, while staying vertically centred on the icon. It
            // falls back to an empty string while return_section or its title is missing.
            Text(
                modifier = Modifier
                    .padding(start = 24.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .constrainAs(text) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        centerVerticallyTo(flagIcon)
                    },
                text = viewModel?.returnOptions?.value?.return_section?.title
                    ?: "", color = colorResource(id = R.color.charcoal_grey_87), fontSize = 16.sp,
                fontFamily = getFonts(), fontWeight = FontWeight.Medium,
            )
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = dimensionResource(id = R.dimen.order_info_margin_vertical),
                        bottom = 0.dp
                    )
                    .constrainAs(flagIcon) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
            ) {
                Image(painter = painterResource(R.drawable.return_icon_collapsed),
                    contentDescription = "",
                    modifier = Modifier
                        .rotate(
                            degrees = when (viewModel?.expandedReturnView?.value) {
                                true -> 180f
                                else -> 0f
                            }
                        )
                        .width(24.dp)
                        .height(24.dp)
                )
            }
        }
        // Comparing with true covers both a null view model and a false flag. The smart cast
        // afterwards lets viewModel be used without safe calls.
        if (viewModel?.expandedReturnView?.value == true) {

            // Only return_section's rich_text is shown here; if it is null, nothing is drawn
            // between the header and the card below.
            viewModel.returnOptions.value?.return_section?.rich_text?.let { text ->
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.order_info_margin_vertical),
                            top = 0.dp,
                            end = dimensionResource(id = R.dimen.order_info_margin_vertical),
                            bottom = dimensionResource(id = R.dimen.order_info_margin_horizontal)
                        )
                ) {
                    HtmlTextLinked(text = text, linksListener = object :
                        SpannableUtils.LinksListener {
                        // Links in the HTML are not opened here: the URL goes into
                        // openDeeplinkLiveData for an observer to act on, and the listener returns
                        // true for every link.
                        override fun onLinkClick(widget: View, url: String): Boolean {
                            viewModel.openDeeplinkLiveData.value = url
                            return true
                        }
                    })
                }
            }
        }
        // Needs both loaded return options and an expanded block. While options are still null,
        // expanding shows only the rich text above.
        viewModel?.returnOptions?.value?.let { returns ->
            if (viewModel.expandedReturnView.value) {
                Spacer(modifier = Modifier.height(16.dp))
                NortazoCardSectionView(
                    returnOptions = returns, onReturnClick = {
                        viewModel.orderId?.let {
                            // A null or empty orderId makes the return button do nothing, so
                            // CreateProductReturnFragment is never opened without an id.
                            if (it.isNotEmpty()) {
                                CreateProductReturnFragment.show(ctx, viewModel.orderId)
                            }
                        }
                    })
            }
        }
    }
}

/**
 * Lays out an optional coloured info card followed by a return button that is always present. It
 * needs only ReturnOptions and a callback, so the previews can call it without a view model. Only
 * the main button goes through onReturnClick; the card's own button opens PreOnboardingFragment
 * directly.
 */
@Composable
fun NortazoCardSectionView(
    returnOptions: ReturnOptions,
    onReturnClick: () -> Unit,
) {
    val ctx = LocalContext.current
    // With no kastacard section the card is skipped, but the return button below is still shown.
    val kastacardSection =
        returnOptions.kastacard_section
    // True only for non-null, non-empty button text. It is the condition for the inner button and
    // the reason the later `!!` on that text cannot fail.
    val hasButton = !(kastacardSection?.open_kastacard_button_text.isNullOrEmpty())
    val backgroundColor = kastacardSection?.bg_color

    // bg_color goes to android.graphics.Color.parseColor, which accepts strings such as "#FFF0F2"
    // and throws IllegalArgumentException on any it cannot parse, so this call fails on a
    // malformed colour from the server. A null colour hides the card just as a missing section
    // does.
    if (kastacardSection != null && backgroundColor != null) Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 16.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = Color(android.graphics.Color.parseColor(backgroundColor)),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 12.dp)
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Only the PNG path of the icon is loaded. When the icon is null, its 16dp spacer
                // is dropped too, so the text starts at the card's padding.
                kastacardSection.icon?.let {
                    MkImage(24.dp, 24.dp, it.png, false)
                    Spacer(modifier = Modifier.width(16.dp))
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = kastacardSection.title,
                        color = colorResource(id = R.color.return_select_text_color),
                        fontSize = 16.sp,
                        fontFamily = getFonts(),
                        fontWeight = FontWeight.Normal,
                    )
                    // No links listener is passed, so this text is not routed to
                    // openDeeplinkLiveData, unlike the rich text in RefundOrderView.
                    HtmlTextLinked(text = kastacardSection.rich_text, linksListener = null)
                }
            }

            // The spacer above and the spacer after the button are both inside this branch, so a
            // card without a button ends right under the rich text.
            if (hasButton) {
                Spacer(modifier = Modifier.height(16.dp))
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = Color(0xFFFF5700),
                    ),
                    border = BorderStroke(1.dp, Color(0xFFFF5700)),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                    ),
                    shape = RoundedCornerShape(8.dp),
                    onClick = {
                        PreOnboardingFragment.show(ctx)
                    }
                ) {
                    // The button icon is optional; without it the label stands alone with no 8dp
                    // gap.
                    val iconPng = kastacardSection.open_kastacard_button_icon?.png
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        iconPng?.let {
                            MkImage(20.dp, 20.dp, it, false)
                            Spacer(modifier = Modifier.width(8.dp))
                        }

                        Text(
                            text = kastacardSection.open_kastacard_button_text!!,
                            color = Color(0xffFF6C69),
                            fontSize = 16.sp,
                            fontFamily = getFonts(),
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    // The horizontal padding comes after fillMaxWidth and height, so the visible button is inset
    // 16dp on each side within the 48dp-tall, full-width slot.
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(0xFFFF5700),
            contentColor = Color.White,
        ),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
        ),
        shape = RoundedCornerShape(8.dp),
        onClick = onReturnClick
    ) {
        Text(
            text = returnOptions.return_button_label ?: stringResource(id = R.string.return_product),
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = getFonts(),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
    }
    // Bottom spacing is always added, whether or not the card was drawn.
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
fun CancelOrderViewContainer(orderDetails: OrderDetails) {
    // Uses the order's own cancellable flag rather than isCancellable's tracking-based check. When
    // the flag is false, nothing is emitted, not even the divider.
    if (orderDetails.cancellable) {
        OrderDetailsDivider()

        Card(elevation = 2.dp,
            backgroundColor = MaterialTheme.colors.surface,
            shape = RoundedCornerShape(8.dp),
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    CancelOrderView(orderDetails = orderDetails)
                }

            }
        )
    }
}

/**
 * One 48dp tappable row with a label on the left and a clear icon on the right. A tap opens
 * OrderCancelFragment for orderDetails.id, with the Context captured during composition.
 */
@Composable
fun CancelOrderView(orderDetails: OrderDetails) {
    val ctx = LocalContext.current
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .height(48.dp)
        .clickable(interactionSource = remember { MutableInteractionSource() },
            indication = ripple(), onClick = {
                OrderCancelFragment.show(ctx, orderDetails.id)
            })) {
        val (text, cancelIcon) = createRefs()
        // Unlike the return header, the text is linked only to the parent's start, so it stays
        // left-aligned after its start padding.
        Text(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.order_info_margin_vertical))
                .constrainAs(text) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(cancelIcon)
                },
            text = stringResource(id = R.string.cancel_order_details),
            color = colorResource(id = R.color.charcoal_grey_87),
            fontSize = 16.sp,
            fontFamily = getFonts(), fontWeight = FontWeight.Medium
        )
        // The icon box is pinned to the end edge and centred vertically in the 48dp row, and the
        // label is centred on this box.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.order_info_margin_vertical))
                .constrainAs(cancelIcon) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
        ) {
            Image(painter = painterResource(R.drawable.ic_clear_svg),
                contentDescription = "",
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp))
        }
    }

}
