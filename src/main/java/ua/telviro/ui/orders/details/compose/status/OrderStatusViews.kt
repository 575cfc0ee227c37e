/*
 * Draws one row of an order's tracking timeline, with a 24dp status indicator and a vertical
 * connector on the left and the status label, date and optional deadline text on the right. Each
 * row composable records the measured size of its right-hand text in remembered state, and the
 * left ConstraintLayout takes that height so the connector runs the full row. On the first frame
 * the stored height is zero, so the left side is laid out at zero height until measurement
 * triggers a recomposition. Both variants pick the indicator in the same order: a delivery-method
 * image from a URL, then a looping Lottie animation, then a static drawable chosen by
 * getStatusImage.
 */
package ua.telviro.ui.orders.details.compose.status

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.OrderStatus
import ua.telviro.ui.compose.MkImage
import ua.telviro.ui.orders.details.compose.details.OrderDetailsState
import ua.telviro.ui.orders.details.compose.details.views.preview.OrderDeliveryPreviewProvider
import ua.telviro.utils.DateTimeUtils
import ua.telviro.utils.compose.getFonts

/**
 * Feeds every tracking status of the provider's sample order into OrderStatusListItem with the
 * same fixed flags, so each row is non-current, non-last and uses the passive-next connector
 * color. Because isCurrentStatus is false, the icon URL string is never loaded. The !! makes the
 * preview fail if the provider supplies no orderDetails.
 */
@ExperimentalFoundationApi
@Preview
@Composable
fun OrderMockPreview(
    @PreviewParameter(OrderDeliveryPreviewProvider::class) fullOrderDetails: OrderDetailsState.FullOrderDetails
) {
    fullOrderDetails.orderDetails!!.tracking.forEach { orderStatus ->
        OrderStatusListItem(orderStatus, true, isLast = false, isCurrentStatus = false, deliveryMethodIcon = "orderDetails.deliveryMethodIcon")
    }
}

/**
 * Older row layout whose connector hangs only below the indicator, so stacked rows read indicator,
 * line, indicator. nextStateIsPassive comes from the caller and colors that line. isLast makes it
 * transparent. isCurrentStatus enables the icon and animation branches and the parcel deadline
 * line.
 */
@Composable
fun OrderStatusListItem(
    orderStatus: OrderStatus,
    nextStateIsPassive: Boolean,
    isLast: Boolean,
    isCurrentStatus: Boolean,
    deliveryMethodIcon: String?
) {
    // Measured size of the text column; the indicator column takes its height.
    val boxHeight = remember { mutableStateOf(IntSize.Zero) }
    Row(modifier = Modifier, verticalAlignment = Alignment.Top) {
        // The stored pixel height is converted to dp with the current density. For example, 180px
        // at density 3.0 gives 60dp. The ConstraintLayout's width is left to its children, which
        // here means the 24dp indicator.
        ConstraintLayout(
            modifier = Modifier.height(height = with(LocalDensity.current) { boxHeight.value.height.toDp() })
        ) {
            val (image, divider) = createRefs()
            Box(
                modifier = Modifier.constrainAs(image) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            ) {
                // A waiting current status shows the remote delivery-method image only when a URL
                // was given. Without one it falls through to the active check and then to the
                // static drawable.
                if (isCurrentStatus && orderStatus.isWaiting && deliveryMethodIcon != null) {
                    MkImage(
                        width = 24.dp,
                        height = 24.dp,
                        url = deliveryMethodIcon,
                    )
                } else {
                    if (isCurrentStatus && orderStatus.isActive) {
                        // The composition is loaded from the raw resource and remembered across
                        // recompositions. It may be absent for the first frames, and during that
                        // time the 24dp box draws no animation.
                        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.tracking_active))
                        LottieAnimation(
                            composition,
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp),
                            iterations = LottieConstants.IterateForever)
                    } else {
                        // Reached for every non-current status, and for a current one that neither
                        // shows the icon nor animates. The drawable resource id comes from
                        // getStatusImage.
                        Image(
                            painter = painterResource(id = getStatusImage(orderStatus, isCurrentStatus)),
                            contentDescription = "",
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp)
                        )
                    }
                }
            }
            // A transparent line on the last row hides the connector but keeps its layout space.
            // Otherwise the line is grey when the following status is passive, which marks the
            // not-yet-reached part of the timeline.
            val divColor = if (isLast) {
                R.color.transparent
            } else {
                if (nextStateIsPassive) R.color.status_divider_color else R.color.hint_order_color
            }
            // The line is linked from the indicator's bottom to the parent's bottom with
            // fillToConstraints, so its length is the row height minus 24dp. The 4dp vertical
            // padding shortens it further. For a 60dp row the visible line is 60 - 24 - 8 = 28dp.
            // Linking start and end to the parent centers it under the indicator.
            Divider(
                modifier = Modifier
                    .width(2.dp)
                    .padding(vertical = 4.dp)
                    .constrainAs(divider) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(image.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    },
                color = colorResource(id = divColor),
            )
        }

        // The size reported here drives the left column's height. The padding is horizontal only,
        // so it does not change the measured height. Each new size writes to boxHeight, which
        // recomposes the ConstraintLayout with the new height.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .onSizeChanged {
                    boxHeight.value = it
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Passive statuses draw both the label and the date in the connector's grey, so future
            // steps look dimmed. Every other state uses the normal text and date colors.
            val stateColor =
                if (orderStatus.state != OrderStatus.OrderStatusState.PASSIVE) R.color.rro_text_color else R.color.status_divider_color
            val dateColor =
                if (orderStatus.state != OrderStatus.OrderStatusState.PASSIVE) R.color.status_date_color else R.color.status_divider_color
            orderStatus.status_label?.let {
                Text(
                    text = it,
                    color = colorResource(id = stateColor),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = getFonts()
                )
            }
            // Without a time, a 20dp gap is kept where the date line would be, which keeps undated
            // rows close to the height of dated ones.
            if (orderStatus.time != null) {
                Text(
                    text = DateTimeUtils.getDisplayableDate(
                        orderStatus.time,
                        DateTimeUtils.VIEW_DF_DD_MMMM_YYYY_WITHOUT_COMMA
                    ),
                    color = colorResource(id = dateColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = getFonts(),
                    textAlign = TextAlign.Left
                )
            } else {
                Spacer(modifier = Modifier.height(20.dp))
            }
            // The deadline label appears only on the current status while it is waiting and its
            // parcel_ttl carries a last_day_label. It uses the same state color as the status
            // label.
            if (isCurrentStatus && orderStatus.isWaiting && orderStatus.parcel_ttl != null && orderStatus.parcel_ttl?.last_day_label != null) {
                Text(
                    text = orderStatus.parcel_ttl?.last_day_label ?: "",
                    color = colorResource(id = stateColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = getFonts(),
                    textAlign = TextAlign.Left
                )
            }
            // This trailing gap is inside the measured column. That makes the connector extend
            // past the text into the space before the next row.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Newer row layout with connectors both above and below a vertically centered indicator, so
 * neighbouring rows join into one continuous line. isFirst makes the upper connector transparent.
 * Text spacing comes from 14dp vertical padding instead of trailing spacers.
 */
@Composable
fun OrderStatusListItemNew(
    orderStatus: OrderStatus,
    nextStateIsPassive: Boolean,
    isFirst: Boolean,
    isLast: Boolean,
    isCurrentStatus: Boolean,
    deliveryMethodIcon: String?
) {
    // Measured size of the text box; the indicator column takes its height.
    val boxHeight = remember { mutableStateOf(IntSize.Zero) }
    Row(modifier = Modifier, verticalAlignment = Alignment.Top) {
        ConstraintLayout(
            modifier = Modifier.height(height = with(LocalDensity.current) { boxHeight.value.height.toDp() })
        ) {
            // The three references let the connectors be placed relative to the indicator rather
            // than only to the parent.
            val (image, topDivider, bottomDivider) = createRefs()
            // The upper connector takes its color from this status's own state, grey when passive.
            // The lower connector depends on the next status instead, so a line turns grey exactly
            // where passive statuses begin.
            val divColorTop = if (isFirst) {
                R.color.transparent
            } else {
                if (orderStatus.state == OrderStatus.OrderStatusState.PASSIVE) R.color.status_divider_color else R.color.hint_order_color
            }
            // This line spans from the parent's top to the indicator's top and is centered on the
            // indicator by its start and end links. The 4dp bottom padding leaves a gap above the
            // icon.
            Divider(
                modifier = Modifier
                    .width(2.dp)
                    .padding(bottom = 4.dp)
                    .constrainAs(topDivider) {
                        top.linkTo(parent.top)
                        bottom.linkTo(image.top)
                        start.linkTo(image.start)
                        end.linkTo(image.end)
                        height = Dimension.fillToConstraints
                    },
                color = colorResource(id = divColorTop),
            )
            // Linking both top and bottom to the parent centers the indicator vertically. In a
            // 68dp row it sits from 22dp to 46dp, which leaves 22dp of space for each connector,
            // or 18dp visible after padding.
            Box(
                modifier = Modifier.constrainAs(image) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            ) {
                if (isCurrentStatus && orderStatus.isWaiting && deliveryMethodIcon != null) {
                    MkImage(
                        width = 24.dp,
                        height = 24.dp,
                        url = deliveryMethodIcon,
                    )
                } else {
                    if (isCurrentStatus && orderStatus.isActive) {
                        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.tracking_active))
                        LottieAnimation(
                            composition,
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp),
                            iterations = LottieConstants.IterateForever)
                    } else {
                        Image(
                            painter = painterResource(id = getStatusImage(orderStatus, isCurrentStatus)),
                            contentDescription = "",
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp)
                        )
                    }
                }
            }
            // Same rule as the older layout: transparent on the last row, grey when the next
            // status is passive.
            val divColor = if (isLast) {
                R.color.transparent
            } else {
                if (nextStateIsPassive) R.color.status_divider_color else R.color.hint_order_color
            }
            Divider(
                modifier = Modifier
                    .width(2.dp)
                    .padding(top = 4.dp)
                    .constrainAs(bottomDivider) {
                        // This mirrors the upper connector, running from the indicator's bottom to
                        // the parent's bottom with a 4dp gap at the top.
                        top.linkTo(image.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(image.start)
                        end.linkTo(image.end)
                        height = Dimension.fillToConstraints
                    },
                color = colorResource(id = divColor),
            )
        }

        // The Box is measured outside the column's padding, so the reported height includes the
        // 14dp above and below. For example, 40dp of text gives a 68dp row.
        Box(
            modifier = Modifier
                .onSizeChanged {
                    boxHeight.value = it
                }
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 14.dp, bottom = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val stateColor =
                    if (orderStatus.state != OrderStatus.OrderStatusState.PASSIVE) R.color.rro_text_color else R.color.status_divider_color
                val dateColor =
                    if (orderStatus.state != OrderStatus.OrderStatusState.PASSIVE) R.color.status_date_color else R.color.status_divider_color
                orderStatus.status_label?.let {
                    Text(
                        text = it,
                        color = colorResource(id = stateColor),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = getFonts()
                    )
                }
                // This variant adds no gap when there is no time, so undated rows come out shorter
                // than dated ones.
                if (orderStatus.time != null) {
                    Text(
                        text = DateTimeUtils.getDisplayableDate(
                            orderStatus.time,
                            DateTimeUtils.VIEW_DF_DD_MMMM_YYYY_WITHOUT_COMMA
                        ),
                        color = colorResource(id = dateColor),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = getFonts(),
                        textAlign = TextAlign.Left
                    )
                }
                if (isCurrentStatus && orderStatus.isWaiting && orderStatus.parcel_ttl != null && orderStatus.parcel_ttl?.last_day_label != null) {
                    Text(
                        text = orderStatus.parcel_ttl?.last_day_label ?: "",
                        color = colorResource(id = stateColor),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = getFonts(),
                        textAlign = TextAlign.Left
                    )
                }
            }
        }
    }
}

/**
 * Returns a drawable resource id for the static indicator. For the current status, closed is
 * checked before canceled, so a status flagged as both shows the done icon, and any other current
 * status gets the active icon. For other statuses, PASSIVE is checked before the CANCELLED type,
 * so a passive cancelled step shows the inactive icon. All remaining statuses show done.
 */
fun getStatusImage(orderStatus: OrderStatus, isCurrentStatus: Boolean): Int {
    return if (isCurrentStatus) {
        if (orderStatus.isClosed) {
            R.drawable.ic_done_indicator
        } else if (orderStatus.isCanceled) {
            R.drawable.ic_trackinkg_cancel
        } else {
            R.drawable.ic_trackinkg_active
        }
    } else {
        if (orderStatus.state == OrderStatus.OrderStatusState.PASSIVE) {
            R.drawable.ic_trackinkg_inactive_new_1
        } else if (orderStatus.status == OrderStatus.OrderStatusType.CANCELLED) {
            R.drawable.ic_trackinkg_cancel
        } else {
            R.drawable.ic_done_indicator
        }
    }
}
