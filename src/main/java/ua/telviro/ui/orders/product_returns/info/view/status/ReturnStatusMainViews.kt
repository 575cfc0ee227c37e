/*
 * Renders a vertical timeline of return-tracking steps. ReturnStatusList lays out one
 * ReturnStatusListItem per entry and flags the first and last rows. Each row has a left indicator
 * column, with connector lines above and below an icon or looping animation, and a right column
 * holding the label and hint. The text column reports its measured size into remembered state, and
 * the indicator column takes that height so its lines span the row. The helper functions map the
 * case-insensitive status string ("DONE", "NEXT", "FUTURE" or anything else) to color and drawable
 * resource ids, using null and -1 as special results.
 */
package ua.telviro.ui.orders.product_returns.info.view.status

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent.ReturnTracking
import ua.telviro.utils.compose.getFonts

@Composable
fun ReturnStatusList(
    tracking: ReturnTracking?,
    returnTracking: List<ReturnTracking>?,
) {
    // Nothing is drawn unless both arguments are non-null; the rows come only from returnTracking.
    if (tracking == null || returnTracking == null)
        return

    LazyColumn(
        contentPadding = PaddingValues(
            start = 24.dp,
            end = 24.dp,
            top = 8.dp,
            bottom = 32.dp,
        )
    ) {
        // With three entries, index 0 gets isFirst and index 2 gets isLast; a single entry gets
        // both, so both of its connector lines are transparent.
        items(returnTracking.size) { index ->
            ReturnStatusListItem(returnTracking[index], index == 0, index == returnTracking.lastIndex)
        }
    }
}

@Composable
fun ReturnStatusListItem(
    returnTracking: ReturnTracking,
    isFirst: Boolean,
    isLast: Boolean,
) {
    // Starts at zero, so the indicator column has zero height until the text column's
    // onSizeChanged stores a real size and triggers recomposition.
    val itemHeight = remember { mutableStateOf(IntSize.Zero) }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // The status column takes the height measured for the text column
        ConstraintLayout(modifier = Modifier.height(with(LocalDensity.current) { itemHeight.value.height.toDp() })) {
            // The three references chain the top line to the image and the image to the bottom
            // line.
            val (image, topVerticalLine, bottomVerticalLine) = createRefs()

            // For the first row this is transparent, so the line is laid out but not visible.
            val topLineColor = getTopLineColor(returnTracking, isFirst)
            // -1 means no line is drawn
            if (topLineColor != null && topLineColor != -1) {

                Divider(
                    modifier = Modifier
                        .width(2.dp)
                        .padding(bottom = 4.dp)
                        .constrainAs(topVerticalLine) {
                            // The line runs from the parent's top to the image's top; the start
                            // and end links center it on the image, and fillToConstraints makes
                            // its height follow those links.
                            top.linkTo(parent.top)
                            bottom.linkTo(image.top)
                            start.linkTo(image.start)
                            end.linkTo(image.end)
                            height = Dimension.fillToConstraints
                        },
                    color = colorResource(id = topLineColor),
                )
            }

            // Linking both top and bottom to the parent centers the icon vertically within the
            // height copied from the text column.
            Box(modifier = Modifier.constrainAs(image) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
                contentAlignment = Alignment.TopStart
            ) {
                // A null result shows the Lottie animation, -1 leaves the Box empty, and any other
                // value is drawn as a drawable.
                val resource = getReturnStatusImage(returnTracking)
                if (resource != null) {
                    // -1 means no image is drawn
                    if (resource != -1) {
                        Image(
                            painter = painterResource(id = resource),
                            contentDescription = "",
                            Modifier.width(24.dp).height(24.dp)
                        )
                    }

                } else {
                    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.tracking_active))
                    // The animation replays Int.MAX_VALUE times, so it effectively loops while the
                    // row is shown.
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier.width(24.dp).height(24.dp),
                        // repeat forever
                        iterations = Int.MAX_VALUE
                    )
                }
            }

            // For the last row this is transparent, whatever the status.
            val bottomLineColor = getBottomLineColor(returnTracking, isLast)
            if (bottomLineColor != null && bottomLineColor != -1) {

                Divider(
                    modifier = Modifier
                        .width(2.dp)
                        .padding(top = 4.dp)
                        .constrainAs(bottomVerticalLine) {
                            top.linkTo(image.bottom)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(image.start)
                            end.linkTo(image.end)
                            height = Dimension.fillToConstraints
                        },
                    color = colorResource(id = bottomLineColor),
                )
            }
        }

        // Each size change of the text column is stored in itemHeight, which sizes the indicator
        // column.
        Box(modifier = Modifier.onSizeChanged { itemHeight.value = it }) {
            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 14.dp,
                    bottom = 14.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both colors depend only on status; a FUTURE step dims the label and hint to
                // status_divider_color.
                val labelColor = getLabelColor(returnTracking)
                val subtitleColor = getDateColor(returnTracking)

                val text = returnTracking.label
                // A null label is skipped, leaving only the hint if there is one.
                if (text != null) {
                    Text(
                        text = text,
                        color = colorResource(id = labelColor),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = getFonts()
                    )
                }

                // The hint is optional and is drawn under the label in the subtitle color.
                if (returnTracking.hint != null) {
                    Text(
                        text = returnTracking.hint,
                        color = colorResource(id = subtitleColor),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = getFonts(),
                        textAlign = TextAlign.Left,
                    )

                }
            }
        }
    }
}

/**
 * isLast is checked first, so the last row's bottom line is always transparent. DONE uses
 * hint_order_color, while NEXT and FUTURE use status_divider_color, so the line leaving the
 * current step looks inactive. Any other status returns -1 and no line is drawn. Example: a
 * non-last row with status "next" gets status_divider_color.
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
fun getBottomLineColor(returnTracking: ReturnTracking, isLast: Boolean): Int? {
    return when {
        isLast -> R.color.transparent
        returnTracking.status.equals("DONE", true) -> R.color.hint_order_color
        returnTracking.status.equals("NEXT", true) -> R.color.status_divider_color
        returnTracking.status.equals("FUTURE", true) -> R.color.status_divider_color
        else -> -1
    }
}

/**
 * Every status except FUTURE gets return_subtitle_color, including unknown ones.
 */
fun getDateColor(returnTracking: ReturnTracking) =
    when {
        returnTracking.status.equals("DONE", true) -> R.color.return_subtitle_color
        returnTracking.status.equals("NEXT", true) -> R.color.return_subtitle_color
        returnTracking.status.equals("FUTURE", true) -> R.color.status_divider_color
        else -> R.color.return_subtitle_color
    }

/**
 * Every status except FUTURE gets return_select_text_color, including unknown ones.
 */
fun getLabelColor(returnTracking: ReturnTracking) =
    when {
        returnTracking.status.equals("DONE", true) -> R.color.return_select_text_color
        returnTracking.status.equals("NEXT", true) -> R.color.return_select_text_color
        returnTracking.status.equals("FUTURE", true) -> R.color.status_divider_color
        else -> R.color.return_select_text_color
    }

// null means the animated indicator is shown instead of an image
fun getReturnStatusImage(returnTracking: ReturnTracking): Int? {
    // A DONE step whose state is RETURN_CANCELLED (ignoring case) shows the cancel icon and other
    // DONE steps show the done icon. NEXT returns null so the animation is shown, and unknown
    // statuses return -1 so no image is drawn.
    return when {
        returnTracking.status.equals("DONE", true) -> {
            if (returnTracking.state.equals("RETURN_CANCELLED", true))
                R.drawable.ic_trackinkg_cancel
            else
                R.drawable.ic_done_indicator
        }

        returnTracking.status.equals("NEXT", true) -> null
        returnTracking.status.equals("FUTURE", true) -> R.drawable.ic_trackinkg_inactive_new_1
        else -> -1
    }
}

/**
 * This differs from getBottomLineColor only for NEXT, which uses hint_order_color so the line
 * leading into the current step matches completed steps. Example: for rows DONE, NEXT, FUTURE, row
 * 2's top line is hint_order_color and its bottom line is status_divider_color, and row 3's top
 * line is status_divider_color.
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
fun getTopLineColor(returnTracking: ReturnTracking, isFirst: Boolean): Int? {
    return when {
        isFirst -> R.color.transparent
        returnTracking.status.equals("DONE", true) -> R.color.hint_order_color
        returnTracking.status.equals("NEXT", true) -> R.color.hint_order_color
        returnTracking.status.equals("FUTURE", true) -> R.color.status_divider_color
        else -> -1
    }
}
