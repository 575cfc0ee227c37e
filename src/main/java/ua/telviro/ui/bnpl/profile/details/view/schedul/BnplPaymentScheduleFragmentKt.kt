/*
 * Renders a payment schedule as a vertical stepper. Each row has a status circle, a label and an
 * amount, and rows after the first get a short connector line above them. PaymentScheduleList
 * walks the list and passes each item with its display position to PaymentScheduleItem.
 * PaymentScheduleItem turns the item's color status into paid, late or canceled flags and the
 * colors that follow from them. It hands the flags to StepCircle, which picks a check icon or an
 * outlined numbered circle.
 */
package ua.telviro.ui.bnpl.profile.details.view.schedul

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplProgressEnum
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplTranchesTableItem
import ua.telviro.ui.main.copmpose.NortazoTypography

/**
 * Draws the 23 dp marker for one step; index only feeds the test tag, while the shown number comes
 * from item.idx.
 */
@Composable
private fun StepCircle(
    item: BnplTranchesTableItem,
    index: Int,
    isPaid: Boolean,
    isLate: Boolean,
    colorInkMuted: Color,
    colorInkA30: Color
) {
    Box(
        modifier = Modifier
            .size(23.dp)
            .testTag("bnpl_step_circle_$index"),
        contentAlignment = Alignment.Center
    ) {
        // Branch order sets precedence: isPaid is checked first, so a paid item shows the check
        // icon even if isLate is also true. A canceled or pending item falls to the else branch.
        when {
            isPaid -> Image(
                painter = painterResource(id = R.drawable.bnpl_ic_check),
                contentDescription = null,
                modifier = Modifier.size(23.dp)
            )

            // The caller passes colorDangerA100 as colorInkMuted, so in practice a late step's
            // outline and number use that danger color.
            isLate -> {
                Canvas(modifier = Modifier.size(23.dp)) {
                    drawStepCircleStroke(colorInkMuted, this)
                }
                // Text is drawn after the Canvas in the same centered Box, so the number sits on
                // top of the ring.
                Text(
                    text = item.idx.toString(),
                    color = colorInkMuted,
                    fontSize = 12.sp,
                    style = NortazoTypography.titleSmall_14.copy(fontSize = 12.sp)
                )
            }

            else -> {
                Canvas(modifier = Modifier.size(23.dp)) {
                    drawStepCircleStroke(colorInkA30, this)
                }
                Text(
                    text = item.idx.toString(),
                    color = colorInkA30,
                    fontSize = 12.sp,
                    style = NortazoTypography.titleSmall_14.copy(fontSize = 12.sp)
                )
            }
        }
    }
}

/**
 * Takes the DrawScope as an argument rather than as a receiver, so callers pass `this` from inside
 * Canvas. It is used for both the late and the default ring color.
 */
private fun drawStepCircleStroke(colorInkMuted: Color, scope: DrawScope) {
    scope.apply {
        // The radius is half the smaller side, so the ring fits the 23 dp Canvas: 11.5 dp. The 1.5
        // dp stroke is converted per density; at density 2 that is 3 px, centered on the ring's
        // path.
        drawCircle(
            color = colorInkMuted,
            radius = size.minDimension / 2,
            style = Stroke(width = 1.5.dp.toPx())
        )
    }
}

/**
 * One schedule row: a connector (skipped when first is true), then the circle, label and value.
 * index makes the test tags unique per row.
 */
@Composable
fun PaymentScheduleItem(item: BnplTranchesTableItem, index: Int, first: Boolean) {
    // item.color holds one enum value, so at most one flag is true. Any other value, such as
    // BNPL_TODO, leaves all three false.
    val isPaid = item.color == BnplProgressEnum.BNPL_DONE
    val isLate = item.color == BnplProgressEnum.BNPL_LATE
    val isCanceled = item.color == BnplProgressEnum.BNPL_CANCELED

    val colorInkA100 = Color(0xFF26ADB8)
    val colorDangerA100 = Color(0xFFFF445E)
    val colorInkA50 = Color(0xFF474852)
    val colorInkMuted = Color(0xFFA1A1A6)
    val colorInkA30 = Color(0xFFC7C7CC)

    // The connector above a row takes its color from that row, not from the previous one. It uses
    // the accent color when this row is paid or late, otherwise the muted ink.
    val lineColor = if (!isPaid && !isLate) colorInkA30 else colorInkA100

    // A pending or canceled label uses the darker ink colorInkA50, while its value below uses the
    // lighter colorInkMuted.
    val labelColor = when {
        isPaid -> colorInkA100
        isLate -> colorDangerA100
        else -> colorInkA50
    }

    val valueColor = when {
        isPaid -> colorInkA100
        isLate -> colorDangerA100
        else -> colorInkMuted
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("bnpl_schedule_item_$index"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Connector from the previous step, drawn above every item except the first
        if (!first) {
            // The connector stacks 4 dp of space, a 16 dp line and 4 dp of space, giving a 24 dp
            // gap between circles. Each piece sits in a 23 dp centered Box so it lines up with the
            // circle's center.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier.width(23.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier.width(23.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // drawLine runs down the middle (x = width / 2) with a stroke as wide as the
                    // Canvas, so it fills the whole 2 dp column. At density 3 that is 6 px wide,
                    // covering x 0 to 6.
                    Canvas(modifier = Modifier.size(2.dp, 16.dp)) {
                        drawLine(
                            color = lineColor,
                            start = Offset(size.width / 2, 0f),
                            end = Offset(size.width / 2, size.height),
                            strokeWidth = size.width
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier.width(23.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The danger color goes into the colorInkMuted slot, which StepCircle uses only for
            // late steps.
            StepCircle(
                item = item,
                index = index,
                isPaid = isPaid,
                isLate = isLate,
                colorInkMuted = colorDangerA100,
                colorInkA30 = colorInkA30
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Only canceled items get a strikethrough. Their color otherwise matches pending
            // items.
            Text(
                text = item.label,
                modifier = Modifier.testTag("bnpl_schedule_item_label_$index"),
                color = labelColor,
                style = NortazoTypography.labelLarge,
                textDecoration = if (isCanceled) TextDecoration.LineThrough else TextDecoration.None
            )
            // A weighted Spacer takes the remaining width, pushing the value to the row's right
            // edge whatever the label's length.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = item.value,
                modifier = Modifier.testTag("bnpl_schedule_item_value_$index"),
                color = valueColor,
                style = NortazoTypography.titleSmall_14
            )
        }
    }
}

@Composable
fun PaymentScheduleList(list: List<BnplTranchesTableItem>, modifier: Modifier = Modifier) {
    // fillMaxSize comes before padding, so the 16 dp horizontal inset is inside the full-size
    // area. contentPadding adds 12 dp above the first row and below the last without clipping
    // while scrolling.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true }
            .testTag("bnpl_payment_schedule_list")
            .padding(horizontal = 16.dp),
        contentPadding = PaddingValues(top = 12.dp, bottom = 12.dp)
    ) {
        // The list index, not item.idx, is passed as index, so test tags follow display position.
        items(list.size) { index ->
            val item = list[index]
            // Only position 0 skips the connector, so the first visible row starts with its
            // circle. An empty list renders no rows.
            PaymentScheduleItem(
                item = item,
                index = index,
                first = index == 0
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PaymentSchedulePreview() {
    // One entry per status, with consecutive idx values, shows every circle, color and
    // strikethrough variant side by side.
    val items = arrayOf(
        BnplTranchesTableItem(BnplProgressEnum.BNPL_DONE, 1, "339 ₴", "Оплачено"),
        BnplTranchesTableItem(BnplProgressEnum.BNPL_DONE, 2, "339 ₴", "Оплачено"),
        BnplTranchesTableItem(BnplProgressEnum.BNPL_DONE, 3, "339 ₴", "Оплачено"),
        BnplTranchesTableItem(BnplProgressEnum.BNPL_LATE, 4, "339 ₴", "Прострочено"),
        BnplTranchesTableItem(BnplProgressEnum.BNPL_TODO, 5, "339 ₴", "Очікується"),
        BnplTranchesTableItem(BnplProgressEnum.BNPL_TODO, 6, "339 ₴", "Очікується"),
        BnplTranchesTableItem(BnplProgressEnum.BNPL_CANCELED, 7, "339 ₴", "Скасовано")
    )

    // Spreads the array into a List, the type PaymentScheduleList expects.
    val list = listOf(*items)

    // The white background gives the preview a fixed surface behind the muted colors.
    Column(modifier = Modifier.background(Color.White)) {
        PaymentScheduleList(list)
    }
}
