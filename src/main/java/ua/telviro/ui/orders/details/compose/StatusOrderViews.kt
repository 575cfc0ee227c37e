/*
 * Compose views for the order status card. OrderDetailsStatusMainView draws a titled card whose
 * title action opens StatusOrderFragment, and below it OrderDetailsStatusView stacks the current
 * status row, a date line and an optional prolong button. The status icon is picked from flags on
 * current_status. The date line and the prolong button each look up the current status by name in
 * getOrderStatusList to read its parcel_ttl. The prolong button only sets showProlongView on the
 * view model, so with a null model, as in the preview, it does nothing.
 */
package ua.telviro.ui.orders.details.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.ui.compose.MkImage
import ua.telviro.ui.orders.compose.views.getOrderStatusList
import ua.telviro.ui.orders.compose.views.preview.OrderPreviewProvider
import ua.telviro.ui.orders.compose.views.preview.OrdersDetailsPreview
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel
import ua.telviro.ui.orders.details.compose.details.views.OrderDetailsDivider
import ua.telviro.ui.orders.details.compose.details.views.OrderTitleView
import ua.telviro.ui.orders.details.compose.status.StatusOrderFragment
import ua.telviro.utils.DateTimeUtils
import ua.telviro.utils.compose.getFonts

/**
 * Button content for the prolong-storage action, styled like payOrderButtonText.
 */
val prolongStorageButtonText: @Composable RowScope.() -> Unit = {
  Text(
          text = stringResource(R.string.prolong_order_storage_short).uppercase(),
          modifier = Modifier.padding(vertical = 6.dp),
          fontSize = 14.sp,
          fontWeight = FontWeight.Medium,
          fontFamily = getFonts(),
          letterSpacing = 0.5.sp)
}

@Composable
fun OrderDetailsCurrentStatusView(orderDetails: OrderDetails) {
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Branch order decides the icon: isWaiting is checked first, so a status that is both
            // waiting and active shows the delivery-method image, not the animation.
            when {
                orderDetails.current_status.isWaiting -> {
                    // Remote image loaded from deliveryMethodIcon and drawn at the same 24dp as
                    // the static icons.
                    MkImage(
                        url = orderDetails.deliveryMethodIcon,
                        width = 24.dp,
                        height = 24.dp,
                    )
                }

                orderDetails.current_status.isActive -> {
                    // The composition is loaded from the raw resource and stays null until parsing
                    // finishes, so nothing is drawn at first.
                    val composition by rememberLottieComposition(
                        spec =
                            LottieCompositionSpec.RawRes(
                                R.raw.tracking_active
                            )
                    )
                    val progress by animateLottieCompositionAsState(
                        composition = composition,
                        // repeat the animation endlessly
                        iterations = Int.MAX_VALUE
                    )

                    // Drawn at 20dp, slightly smaller than the 24dp icons in the other branches.
                    LottieAnimation(
                        composition = composition,
                        progress = { progress },
                        modifier = Modifier
                            .width(20.dp)
                            .height(20.dp)
                    )
                }

                else -> {
                    // Closed is checked before canceled; any other status that is neither waiting
                    // nor active gets the generic tracking icon.
                    val drawable = when {
                        orderDetails.current_status.isClosed -> {
                            R.drawable.ic_done_indicator
                        }

                        orderDetails.current_status.isCanceled -> {
                            R.drawable.ic_trackinkg_cancel
                        }

                        else -> {
                            R.drawable.ic_trackinkg_active
                        }
                    }
                    Image(
                        painter = painterResource(id = drawable),
                        contentDescription = "",
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp)
                    )
                }
            }
            // The label appears only when status_label is non-null; the 18dp start padding
            // separates it from the icon.
            orderDetails.current_status?.status_label?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 18.dp),
                    color = colorResource(
                        id = R.color.pay_order_status_color,
                    ),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = getFonts()
                )
            }
        }
    }
}

@Composable
fun OrderDetailsStatusDateView(orderDetails: OrderDetails) {
    // With no status time, nothing is drawn at all, even if parcel_ttl has a last-day label.
    if (orderDetails.current_status.time != null) {
        // The first entry whose name matches is used; if no name matches, status is null and the
        // formatted time is shown.
        val status = getOrderStatusList(orderDetails).firstOrNull { it.name == orderDetails.current_status.name }
        val parcelTtl = status?.parcel_ttl

        // A non-null last_day_label from parcel_ttl replaces the date; otherwise
        // current_status.time is formatted with the day-month-year pattern.
        val lastDayLabel = parcelTtl?.last_day_label ?: DateTimeUtils.getDisplayableDate(
            orderDetails.current_status.time,
            DateTimeUtils.VIEW_DF_DD_MMMM_YYYY_WITHOUT_COMMA
        )
        // The 42dp start padding equals the 24dp icon plus the label's 18dp padding, so the date
        // lines up under the status label.
        Text(
            text = lastDayLabel,
            color = colorResource(
                id = R.color.charcoal_grey_87,
            ),
            modifier = Modifier.padding(start = 42.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Light,
            fontFamily = getFonts(),
        )
    }
}

@Composable
fun OrderDetailsStatusMainView(orderDetails: OrderDetails, viewModel: NewOrderDetailsViewModel?) {
    val context = LocalContext.current
    OrderDetailsDivider()
    val shape = RoundedCornerShape(8.dp)
    Card(
        shape = shape,
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 2.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            val currentContext = context
            // remember keyed on context and orderDetails rebuilds the click lambda only when
            // either one changes, so OrderTitleView gets a stable callback across recompositions.
            OrderTitleView(
                stringResource(R.string.order_status),
                stringResource(R.string.order_track),
                true,
                remember(currentContext, orderDetails) {
                    {
                        // Opens the full status history for this order.
                        StatusOrderFragment.show(currentContext, orderDetails)
                    }
                }
            )

            // The view model is passed down only for the prolong button's click.
            OrderDetailsStatusView(orderDetails, viewModel)
        }
    }
}

@Composable
fun OrderDetailsStatusView(orderDetails: OrderDetails, model: NewOrderDetailsViewModel?) {
    // The two dimension resources give the horizontal and vertical padding, in that order.
    Column(
        modifier = Modifier.padding(
            dimensionResource(id = R.dimen.order_info_margin_horizontal),
            dimensionResource(id = R.dimen.order_info_margin_vertical)
        )
    ) {
        OrderDetailsCurrentStatusView(orderDetails)

        OrderDetailsStatusDateView(orderDetails)

        ProlongOrderView(orderDetails, model)
    }
}

@Composable
fun ProlongOrderView(orderDetails: OrderDetails, model: NewOrderDetailsViewModel?) {
    // Same lookup as in the date view. The button appears only when a matching status has a
    // parcel_ttl with can_prolong set.
    val status = getOrderStatusList(orderDetails).firstOrNull { it.name == orderDetails.current_status.name }
    val parcelTtl = status?.parcel_ttl

    parcelTtl?.let {
        if (it.can_prolong) {
            // The spacer is added only together with the button, so a card without it has no
            // trailing gap.
            Spacer(modifier = Modifier.height(20.dp))
            Button(
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.white),
                    contentColor = colorResource(id = R.color.charcoal_grey_80)
                ),
                shape = RoundedCornerShape(8.dp),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 2.dp,
                    pressedElevation = 4.dp,
                    disabledElevation = 0.dp
                ),
                onClick = remember(model) {
                    {
                        // Only raises the view model's showProlongView flag; with a null model the
                        // click does nothing.
                        model?.showProlongView?.value = true
                    }
                }
            ) {
                Text(text = stringResource(R.string.text_title_delivery_store))
            }
        }
    }
}

@ExperimentalFoundationApi
@Preview
@Composable
fun OrderMockPreview(@PreviewParameter(OrderPreviewProvider::class) orderDetails: OrdersDetailsPreview) {
    // A null view model makes the prolong button inert in the preview.
    OrderDetailsStatusMainView(orderDetails, null)
}
