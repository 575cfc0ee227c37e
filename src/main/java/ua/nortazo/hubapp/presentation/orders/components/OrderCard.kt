/*
 * Renders one tappable order row in Compose: a header with label, number, amount, an optional
 * thumbnail and a chevron, then a 3 dp stripe colored by status, then the status text and time.
 * One interaction source drives both the press-scale animation and the ripple. A click plays the
 * haptic first and then calls the caller's callback. In preview tooling a grey box stands in for
 * the network image. SampleOrder feeds three previews that differ only in status, so each stripe
 * color can be checked.
 */
package ua.nortazo.hubapp.presentation.orders.components

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.domain.model.Order
import ua.nortazo.hubapp.domain.model.OrderStatus
import ua.nortazo.hubapp.presentation.theme.HubAppTheme
import ua.nortazo.hubapp.presentation.theme.StatusCancelled
import ua.nortazo.hubapp.presentation.theme.StatusConfirmed
import ua.nortazo.hubapp.presentation.theme.StatusPending
import ua.nortazo.hubapp.presentation.theme.TextMuted
import ua.nortazo.hubapp.presentation.theme.TextOrange
import ua.nortazo.hubapp.presentation.util.rememberHubHaptic

/**
 * Fixture for the previews below. Its thumbnailUrl is null, so outside inspection mode this order
 * would render with no thumbnail slot; in previews the placeholder box still appears because
 * inspection is true.
 */
internal val SampleOrder =
    Order(
        id = "1",
        number = "M2A3XNF",
        amount = 1547.0,
        status = OrderStatus.CREATED,
        statusLabel = "Очікує підтвердження",
        thumbnailUrl = null,
        itemsCount = 2,
        buyerName = "Ірина Д.",
        minutesTillPenalty = 30,
        createdAt = null,
        timeLabel = "25.02.2026 19:15",
    )

/**
 * Single order preview card for the list.
 * Layout: order label + number + amount (left), thumbnail, chevron; colored stripe; status + time.
 * Stripe: fixed 25% and 75% slots.
 */
@Composable
fun OrderCard(
    order: Order,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // True under preview tooling. It selects the placeholder box over AsyncImage, which would
    // otherwise try to load a URL in the preview.
    val isInspection = LocalInspectionMode.current
    // Remembered so the same source survives recomposition. Passing it to clickable lets the press
    // state read here follow touches on the card.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Animates to 0.98 while pressed and back to 1 on release. The medium-bouncy spring lets it
    // overshoot slightly on the way back.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.98f else 1f,
        animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessMedium),
        label = "orderCardPress",
    )
    // Returns a function that is invoked inside onClick, before the caller's callback.
    val haptic = rememberHubHaptic()
    // Modifier order matters: graphicsLayer comes before background, so the white fill shrinks
    // with the press. clickable comes before padding, so the padded edges are tappable too.
    // Scaling in graphicsLayer changes only drawing, not measured size, so neighboring rows do not
    // shift.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .graphicsLayer { scaleX = scale; scaleY = scale }
                .background(Color.White)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = Color.Black.copy(alpha = 0.06f)),
                    onClick = {
                        haptic()
                        onClick()
                    },
                ).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) takes the width left after the thumbnail and chevron, which keeps the
            // chevron at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.order_label),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.order_number, order.number),
                        color = TextOrange,
                        fontSize = 14.sp,
                    )
                    // The weighted spacer pushes the amount to the right edge of the text column.
                    Spacer(modifier = Modifier.weight(1f))
                    // toInt truncates toward zero, so 1547.0 shows as 1547, and 1547.99 would also
                    // show as 1547.
                    Text(
                        text = stringResource(R.string.currency_uah, order.amount.toInt()),
                        color = TextMuted,
                        fontSize = 14.sp,
                    )
                }
            }
            // The thumbnail slot and its 8 dp gaps on both sides exist only in inspection mode or
            // when a URL is present. Otherwise the chevron sits directly after the text column.
            if (isInspection || order.thumbnailUrl != null) {
                Spacer(Modifier.width(8.dp))
                if (isInspection) {
                    Box(
                        modifier =
                            Modifier
                                .size(32.dp, 48.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color(0xFFEEEEEE)),
                    )
                } else {
                    // Crop fills the whole 32×48 dp box and cuts off any overflow. The image is
                    // marked decorative with a null description.
                    AsyncImage(
                        model = order.thumbnailUrl,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(width = 32.dp, height = 48.dp)
                                .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop,
                    )
                }
                Spacer(Modifier.width(8.dp))
            }
            Image(
                painter = painterResource(R.drawable.arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
        Spacer(Modifier.height(8.dp))
        // Основний рядок 0.25 + 0.75 (разом 1), розкласт justify (Start), VerticalAlignment.Top
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(3.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Used as an expression, this when must cover every OrderStatus, so adding a constant
            // will not compile until it is mapped here. UNKNOWN shares the cancelled color.
            val stripeColor =
                when (order.status) {
                    OrderStatus.CREATED -> StatusPending
                    OrderStatus.CONFIRMED_BY_SUPPLIER,
                    OrderStatus.PACKED,
                    OrderStatus.SENT_TO_DELIVERY,
                    OrderStatus.ANNOUNCED_FOR_DELIVERY,
                    OrderStatus.DELIVERED,
                    -> StatusConfirmed
                    OrderStatus.CANCELLED,
                    OrderStatus.RETURN_ARRIVED,
                    OrderStatus.UNKNOWN,
                    -> StatusCancelled
                }
            // The 0.25 and 0.75 weights split the full width. At the 360 dp preview width minus 32
            // dp of padding, that gives 82 dp of status color and 246 dp of grey. fillMaxSize
            // fills the Row's 3 dp height.
            Box(
                modifier =
                    Modifier
                        .weight(0.25f)
                        .fillMaxSize()
                        .background(stripeColor),
            )
            Box(
                modifier =
                    Modifier
                        .weight(0.75f)
                        .fillMaxSize()
                        .background(Color(0xFFE0E0E0)),
            )
        }
        Spacer(Modifier.height(8.dp))
        // Shown as supplied, not derived from status, so this text and the stripe color only agree
        // if the incoming data does.
        Text(
            text = order.statusLabel,
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = order.timeLabel,
            color = TextMuted,
            fontSize = 14.sp,
        )
    }
}

/**
 * The width is fixed at 360 dp so all three previews lay out the same.
 */
@Preview(showBackground = true, widthDp = 360)
@Composable
fun OrderCardPendingPreview() {
    HubAppTheme {
        OrderCard(
            order = SampleOrder,
            onClick = {},
        )
    }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
fun OrderCardConfirmedPreview() {
    HubAppTheme {
        // copy changes only status, so this preview differs from the pending one by stripe color
        // alone; the status text stays the pending label.
        OrderCard(
            order = SampleOrder.copy(status = OrderStatus.CONFIRMED_BY_SUPPLIER),
            onClick = {},
        )
    }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
fun OrderCardCancelledPreview() {
    HubAppTheme {
        // CANCELLED selects the StatusCancelled stripe; the rest of the card matches the pending
        // preview.
        OrderCard(
            order = SampleOrder.copy(status = OrderStatus.CANCELLED),
            onClick = {},
        )
    }
}
