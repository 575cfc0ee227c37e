/*
 * Builds shared pieces for an order details screen in Jetpack Compose: a blank spacer divider, a
 * thin line divider, and two full-width section headers. Each header is a column whose whole area
 * is one click target. It holds a row with an uppercased single-line title, an optional trailing
 * element, and then the line divider. The two headers differ only in that trailing element
 * (uppercased text or an image) and in horizontal padding.
 */
package ua.telviro.ui.orders.details.compose.details.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import ua.telviro.R
import ua.telviro.utils.compose.fonts

// region order-details-divider
@Composable
fun OrderDetailsDivider() {
    // The transparent 24 dp divider adds vertical space between sections rather than drawing a
    // visible line.
    Divider(
        color = Color.Transparent,
        thickness = 24.dp
    )
}

@Composable
fun OrderTitleDivider() {
    // Both headers draw this 1 dp line below their title row.
    Divider(
        color = colorResource(id = R.color.order_header_divider_color),
        thickness = 1.dp
    )
}
// endregion

// region title-view
@Composable
fun OrderTitleView(
    title: String,
    subtitle: String? = null,
    enabled: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val rememberRipple = ripple()
    // remember keeps the same interaction source across recompositions, so press state that the
    // ripple tracks survives them.
    val interactionSource = remember { MutableInteractionSource() }

    // Clicking is off by default because enabled defaults to false, so a header reacts only when
    // the caller passes enabled = true.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = enabled,
                interactionSource = interactionSource,
                indication = rememberRipple
            ) {
                // onClick is nullable, so a header that is enabled with no callback still shows
                // the ripple but runs nothing.
                onClick?.invoke()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.order_info_margin_horizontal),
                    vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1F) makes the title take only the width left after the trailing element is
            // measured. A long title is then cut with an ellipsis and never pushes the subtitle or
            // icon out of the row. Uppercasing with Locale.ROOT gives the same result on every
            // device locale.
            Text(
                modifier = Modifier
                    .weight(1F),
                text = title.uppercase(Locale.ROOT),
                color = colorResource(R.color.charcoal_grey_two),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fonts,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The subtitle has no weight, so it keeps its full width and the title shrinks around
            // it; a null subtitle leaves the title alone in the row.
            if (subtitle != null) {
                Text(
                    text = subtitle.uppercase(Locale.ROOT),
                    color = colorResource(R.color.order_header_action_color),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = fonts,
                    textAlign = TextAlign.Right,
                    maxLines = 1,
                )
            }
        }

        // The divider sits inside the clickable column, so it is part of the tap area.
        OrderTitleDivider()
    }
}

@Composable
fun OrderTitleWithImageView(
    title: String,
    iconRes: Int?,
    enabled: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val rememberRipple = ripple()
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = enabled,
                interactionSource = interactionSource,
                indication = rememberRipple
            ) {
                onClick?.invoke()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This header uses a fixed 16 dp horizontal padding instead of the dimension resource used
        // by OrderTitleView.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier
                    .weight(1F),
                text = title.uppercase(Locale.ROOT),
                color = colorResource(R.color.charcoal_grey_two),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fonts,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            if (iconRes != null) {
                // The 6 dp top padding lowers the icon relative to the top-aligned title.
                Column(
                    modifier = Modifier
                        .padding(top = 6.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = ""
                    )
                }
            }
        }

        OrderTitleDivider()
    }
}

/**
 * The previews omit enabled, so the headers render in their default non-clickable state.
 */
@Preview
@Composable
fun TitlePreview() {
    OrderTitleView(
        title = stringResource(R.string.order_status),
        subtitle = stringResource(R.string.order_track)
    )
}

@Preview
@Composable
fun TitleOrderTitleWithImageView() {
    OrderTitleWithImageView(
        title = stringResource(R.string.order_status),
        iconRes = R.drawable.to_return_icon
    )
}
// endregion
