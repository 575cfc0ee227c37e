/*
 * Renders the BNPL parts of the checkout payment step in Jetpack Compose: outlined action buttons,
 * server-styled hint boxes, a hosted XML info view and an installment schedule picker.
 * BnplScheduleSelectorView holds the state. It keeps the selected plan type and payment count as
 * MutableState and restores them from the checkout state holder when a MONTHLY type exists. Each
 * user change goes through selectOption or changeSuboption, which write it back, report the new
 * bnplCode to the caller and push analytics events. The selected suboption's schedule flows into
 * BnplScheduleView, which, like BnplPaymentInfoView, draws one weighted column per payment and can
 * collapse long lists into first, second, a dotted filler and last. Hint colors come from strings
 * parsed by parseColorOrDefault, with resource colors as the fallback.
 */
package ua.telviro.ui.checkout.payment

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.launch
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.checkout.black_hint.CheckoutHint
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentHint
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentInfoItem
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplSuboption
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplType
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplTypeUiOption
import ua.telviro.data.rest.entities.api2.checkout.bnpl.Schedule
import ua.telviro.ui.bnpl.profile.lists.main.BnplListsMainFragment
import ua.telviro.ui.checkout.BnplCheckoutPaymentInfoView
import ua.telviro.utils.compose.getFonts

/**
 * BNPL payment views for checkout.
 */

// ============================================================================
// BNPL buttons
// ============================================================================

/**
 * Button that opens the user's BNPL list.
 */
@Composable
fun OpenMyBnplButtonView(
    text: String,
) {
    // LocalContext is read during composition, because composition locals can't be read inside the
    // click lambda; the captured context is then passed to BnplListsMainFragment.show together
    // with the BASKET tab.
    val context = LocalContext.current
    BnplButtonView(
        buttonText = text,
        onClick = {
            BnplListsMainFragment.show(context, TabFragments.BASKET)
        },
    )
}

/**
 * Shared BNPL button view implementation:
 * white rounded box with a 1dp border and a centered medium 14sp label.
 */
@Composable
fun BnplButtonView(
    buttonText: String,
    onClick: () -> Unit,
) {
    // Padding comes before clip, border and clickable, so the 18dp side margins and the 8dp top
    // margin lie outside the rounded outline and don't respond to taps; only the bordered white
    // box is clickable.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, end = 18.dp, top = 8.dp, bottom = 0.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = colorResource(R.color.open_bnpl_border_color),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(onClick = onClick)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // The label reuses the border color resource, so text and outline always match; the 12dp
        // vertical padding sets the button's height, since the Box has no height of its own.
        Text(
            text = buttonText,
            fontSize = 14.sp,
            fontFamily = getFonts(),
            fontWeight = FontWeight.Medium,
            color = colorResource(R.color.open_bnpl_border_color),
            letterSpacing = 0.25.sp,
            modifier = Modifier
                .padding(vertical = 12.dp)
        )
    }
}

@Composable
@Preview(showBackground = true)
fun OpenMyBnplViewPreview() {
    OpenMyBnplButtonView("Мої розстрочки")
}

/**
 * BNPL button with a caller-supplied action.
 */
@Composable
fun GetBnplButtonView(
    text: String,
    onClick: () -> Unit,
) {
    // Thin delegate to BnplButtonView that lets the caller supply any action, unlike
    // OpenMyBnplButtonView, whose action is fixed.
    BnplButtonView(
        buttonText = text,
        onClick = onClick,
    )
}

@Composable
@Preview(showBackground = true)
fun GetBnplButtonViewPreview() {
    GetBnplButtonView(
        text = "Отримати кошти",
        onClick = {}
    )
}


/**
 * Button to show option to get Nortazo Card.
 */
@Composable
fun GetNortazoCardButtonView(
    buttonText: String,
    onClick: () -> Unit,
) {
    // Same outlined box as BnplButtonView, but with 8dp bottom padding instead of 0, and a row
    // that puts an icon before the label.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, end = 18.dp, top = 8.dp, bottom = 8.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = colorResource(R.color.open_bnpl_border_color),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(onClick = onClick)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // The row fills the width and centers its children, so the icon and label stay together as
        // a centered pair rather than the icon pinning to the start edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Nortazo Card Icon
            Image(
                painter = painterResource(R.drawable.ic_nortazo_card),
                contentDescription = null,
                modifier = Modifier
                    .width(17.dp)
                    .height(13.dp)
            )

            // The 8dp start padding separates the label from the 17x13dp icon; the 12dp vertical
            // padding gives the button its height, as in BnplButtonView.
            Text(
                text = buttonText,
                fontSize = 14.sp,
                fontFamily = getFonts(),
                fontWeight = FontWeight.Medium,
                color = colorResource(R.color.open_bnpl_border_color),
                letterSpacing = 0.25.sp,
                modifier = Modifier.padding(start = 8.dp, end = 0.dp, top = 12.dp, bottom = 12.dp)
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun GetNortazoCardButtonViewPreview() {
    GetNortazoCardButtonView(
        buttonText = "Отримати Nortazo картку",
        onClick = {}
    )
}


// ============================================================================
// BNPL info view
// ============================================================================

/**
 * Hosts [BnplCheckoutPaymentInfoView]; a click scrolls the pager, if one is given.
 */
@Composable
fun BnplInfoView(
    hint: BnplPaymentHint? = null,
    state: PagerState? = null,
) {
    // A composition-scoped coroutine scope is needed because animateScrollToPage is a suspend
    // function and the click handler is not; the scope is cancelled when this view leaves
    // composition, which stops any scroll still running.
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .padding(start = 18.dp, end = 18.dp, top = 8.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable {
                // With no PagerState the box still takes clicks but does nothing; with one, a tap
                // animates the pager back to page 0.
                state?.let {
                    scope.launch {
                        it.animateScrollToPage(0)
                    }
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // factory inflates the XML view once per composition entry; update runs after it and again
        // whenever hint changes, so bind always receives the latest hint, including null.
        AndroidView(
            factory = { context ->
                inflateBnplInfoView(context)
            },
            modifier = Modifier.fillMaxWidth(),
            update = { view ->
                view.bind(hint)
            }
        )
    }
}


// ============================================================================
// Payment Declined Views
// ============================================================================

/**
 * BNPL decline hint: shows the hint subtitle on the hint background.
 */
@Composable
fun PaymentBNPLDeclinedView(hint: CheckoutHint?) {
    // A null hint renders nothing at all, not an empty box.
    if (hint == null) return

    // Server-supplied colors fall back to resource colors when missing or unparsable: a textColor
    // of "#000000" is used as given, while null or a malformed string gives charcoal_grey_87.
    val textColor = parseColorOrDefault(hint.textColor)
        ?: colorResource(R.color.charcoal_grey_87)
    val bgColor = parseColorOrDefault(hint.backgroundColor)
        ?: colorResource(R.color.white)

    // Outer padding, then clip and background, then 16dp inner padding: the colored rounded card
    // sits 18dp in from the sides, and its text is inset 16dp inside it.
    Box(
        modifier = Modifier
            .padding(start = 18.dp, end = 18.dp, top = 18.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(bgColor)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the subtitle is drawn; this view doesn't use the hint's title or emoji, so a hint
        // without a subtitle shows an empty colored card.
        hint.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                fontSize = 14.sp,
                fontFamily = getFonts(),
                fontWeight = FontWeight.Light,
                color = textColor,
                letterSpacing = 0.25.sp
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

@Composable
@Preview(showBackground = true)
fun PaymentBNPLDeclinedViewPreview() {
    PaymentBNPLDeclinedView(
        hint = CheckoutHint(
            backgroundColor = "#FFFF00",
            emoji = null,
            subtitle = "BNPL declined hint subtitle",
            textColor = "#000000",
            title = null
        )
    )
}

// ============================================================================
// Payment Hint Views
// ============================================================================

/**
 * Hint box with optional emoji, title and subtitle.
 */
@Composable
fun PaymentHintView(hint: CheckoutHint?) {
    // A null hint means no view; each field of a non-null hint is shown only when it is present.
    if (hint == null) {
        return
    }

    // Same fallback rule as PaymentBNPLDeclinedView: a null or unparsable string gives the
    // resource color.
    val textColor = parseColorOrDefault(hint.textColor)
        ?: colorResource(R.color.charcoal_grey_87)
    val bgColor = parseColorOrDefault(hint.backgroundColor)
        ?: colorResource(R.color.white)

    // The row keeps the emoji on the left and the text column to its right, both aligned to the
    // top, so a multi-line subtitle grows downward from the emoji's level.
    Row(
        modifier = Modifier
            .padding(start = 18.dp, end = 18.dp, top = 8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(bgColor)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Emoji/Icon
        hint.emoji?.let { emoji ->
            Text(
                text = emoji,
            )
            // Horizontal gap between the emoji and the text column; it exists only when an emoji
            // is present, otherwise the text starts at the card's inner edge.
            Spacer(modifier = Modifier.width(16.dp))
        }

        // The 20sp title sits above the 14sp subtitle, the title's 8dp bottom padding gives the
        // space between them, and both use the parsed text color.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            hint.title?.let { title ->
                Text(
                    text = title,
                    fontSize = 20.sp,
                    fontFamily = getFonts(),
                    fontWeight = FontWeight.Light,
                    color = textColor,
                    letterSpacing = 0.25.sp,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
            }

            // Subtitle
            hint.subtitle?.let { subtitle ->
                Text(
                    text = subtitle,
                    fontSize = 14.sp,
                    fontFamily = getFonts(),
                    fontWeight = FontWeight.Light,
                    color = textColor,
                    letterSpacing = 0.25.sp
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun DeliveryHintViewPreview() {
    PaymentHintView(
        hint = CheckoutHint(
            backgroundColor = "#FFFF00",
            emoji = "🚚",
            subtitle = "Отримайте безкоштовну доставку та кешбек зараз",
            textColor = "#000000",
            title = "Отримайте безкоштовну доставку та кешбек зараз"
        )
    )
}

// ============================================================================
// BNPL Payment Info Views
// ============================================================================

private const val MAX_VISIBLE_PARTS = 3 // show first 2 + ... + last when parts count is large

/** Size of a dot in the collapsed separator */
private val DOT_SIZE = 4.dp
/** Space between dots */
private val DOT_SPACING = 6.dp

/**
 * Shows list of future BNPL payments.
 */
@Composable
fun BnplPaymentInfoView(list: List<BnplPaymentInfoItem>?) {
    // A null or empty list renders nothing.
    if (list.isNullOrEmpty()) return

    // Build visible list: either full 'list' or [first, second, null(Divider), last]
    val visible: List<BnplPaymentInfoItem?> = if (list.size > MAX_VISIBLE_PARTS) {
        // Lists longer than MAX_VISIBLE_PARTS collapse to four slots, with null marking the dotted
        // filler. For example, six items become item 0, item 1, the filler and item 5, while three
        // items are shown in full. A four-item list also collapses, which hides only item 2.
        listOf(list[0], list[1], null, list.last())
    } else {
        list
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .background(colorResource(R.color.white)),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Every slot gets weight 1, so the payment columns and the filler share the width equally
        // after the 8dp gaps.
        visible.forEachIndexed { index, item ->
            // ---- Divider position ----
            if (item == null) {
                // The filler uses the same color as the bar under later payments, so it reads as a
                // continuation of those bars.
                val elementColor = colorResource(R.color.bnpl_pay_parts_next_color)
                // BoxWithConstraints exposes the filler's resolved width as maxWidth, which the
                // dot count below needs; bottom alignment puts the dots at the row's bottom,
                // beside the bars under each column.
                BoxWithConstraints(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.Bottom)
                ) {
                    // The dot count is how many 4dp dots with 6dp gaps fit: n dots need n*4 +
                    // (n-1)*6 dp, so n = (width + 6) / 10, rounded down by toInt. A 70dp filler
                    // gives 76 / 10 = 7.6, so 7 dots; maxOf keeps at least one dot even at very
                    // small widths.
                    val dots = maxOf(1, ((maxWidth + DOT_SPACING) / (DOT_SIZE + DOT_SPACING)).toInt())
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        repeat(dots) {
                            Box(
                                modifier = Modifier
                                    .size(DOT_SIZE)
                                    .background(elementColor, RoundedCornerShape(percent = 50))
                            )
                        }
                    }
                }
                // Skips the payment column for the filler slot; return@forEachIndexed ends only
                // this iteration, not the composable.
                return@forEachIndexed
            }

            // ---- Normal column (first / second) ----
            val isFirst = (index == FIRST_PAYMENT_PART)
            // Only index 0 gets the first-payment colors, with a black amount; every later slot,
            // including the last one after a filler, uses the next-payment bar color and the next
            // date color for both amount and date.
            val (viewColor, uahColor, dateColor) = if (isFirst) {
                Triple(
                    colorResource(R.color.bnpl_pay_parts_first_color),
                    colorResource(R.color.black),
                    colorResource(R.color.bnpl_checkout_first_date_color)
                )
            } else {
                Triple(
                    colorResource(R.color.bnpl_pay_parts_next_color),
                    colorResource(R.color.bnpl_checkout_next_date_color),
                    colorResource(R.color.bnpl_checkout_next_date_color)
                )
            }
            // The first payment's amount and date are Medium weight; all others are Light.
            val fontWeight: FontWeight = if (isFirst) FontWeight.Medium else FontWeight.Light

            // Amount, then date, then the colored bar. The date is limited to one line, so a long
            // date in a narrow column is cut with an ellipsis instead of wrapping.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.uah,
                    fontSize = 14.sp,
                    fontFamily = getFonts(),
                    fontWeight = fontWeight,
                    color = uahColor,
                    letterSpacing = 0.25.sp,
                )
                Text(
                    text = item.date,
                    fontSize = 14.sp,
                    fontFamily = getFonts(),
                    fontWeight = fontWeight,
                    color = dateColor,
                    letterSpacing = 0.25.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(8.dp))

                // A 4dp rounded bar under each payment; its color is what sets the first part
                // apart from the rest.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .background(
                            color = viewColor,
                            shape = RoundedCornerShape(8.dp)
                        )
                )
            }
        }
    }
}

/**
 * Preview for BnplPaymentInfoView
 * Shows 6 parts to demonstrate the collapsed separator.
 */
@Composable
@Preview(showBackground = true)
fun BnplPaymentInfoPreview() {
    // Six items exceed MAX_VISIBLE_PARTS, so this shows the first two dates, a dotted filler and
    // the sixth.
    BnplPaymentInfoView(
        list = listOf(
            BnplPaymentInfoItem(
                date = "01.01.2023",
                idx = 1,
                image = null,
                uah = "1000"
            ),
            BnplPaymentInfoItem(
                date = "02.01.2023",
                idx = 2,
                image = null,
                uah = "2000"
            ),
            BnplPaymentInfoItem(
                date = "03.01.2023",
                idx = 3,
                image = null,
                uah = "1000"
            ),
            BnplPaymentInfoItem(
                date = "04.01.2023",
                idx = 4,
                image = null,
                uah = "2000"
            ),
            BnplPaymentInfoItem(
                date = "05.01.2023",
                idx = 5,
                image = null,
                uah = "1500"
            ),
            BnplPaymentInfoItem(
                date = "06.01.2023",
                idx = 6,
                image = null,
                uah = "1500"
            ),
        )
    )
}

/**
 * Payment amount header with label and amount.
 */
@Composable
fun BnplPaymentAmountHeader(
    paymentLabel: String,
    paymentAmount: String,
) {
    // These test tags give UI tests stable handles on the header, label and amount; they become
    // resource ids only under an ancestor that enables testTagsAsResourceId, as
    // BnplScheduleSelectorView does.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .testTag("bnpl_payment_header"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Label
        Text(
            text = paymentLabel,
            fontSize = 14.sp,
            fontFamily = getFonts(),
            fontWeight = FontWeight.Medium,
            color = colorResource(R.color.order_title_text_color),
            modifier = Modifier.testTag("bnpl_payment_label")
        )

        Spacer(modifier = Modifier.height(4.dp))

        // Amount
        Text(
            text = paymentAmount,
            fontSize = 32.sp,
            fontFamily = getFonts(),
            fontWeight = FontWeight.Medium,
            color = colorResource(R.color.charcoal_grey_87),
            modifier = Modifier.testTag("bnpl_payment_amount")
        )
    }
}

@Preview(showBackground = true)
@Composable
fun BnplScheduleSelectorPreview() {
    // Builds MONTHLY suboptions for 3 through 12 payments of a 2000 total, each with its own
    // schedule. For example, i = 3 gives three parts of 666, because 2000 / 3 is integer division.
    val months = mutableListOf<BnplSuboption>()
    for (i in 3..12) {
        val schedule = mutableListOf<Schedule>()
        for (j in 1..i) {
            schedule.add(Schedule("0$j.01.2025", (2000 / i).toString()))
        }
        months.add(BnplSuboption("monthly_$i", i, schedule, 2000/i))
    }
    val monthly = BnplTypeUiOption(months, BnplType.MONTHLY,"Щомісяця","Щомісячний платіж")

    val weeklySchedules = mutableListOf<Schedule>()
    for (j in 1..6) {
        weeklySchedules.add(Schedule("0$j.01.2025", "333"))
    }
    // A single BIWEEKLY suboption of six parts of 333; with two types available, the selector
    // shows its radio list.
    val biweekly = BnplTypeUiOption(listOf(BnplSuboption("biweekly_6", 6, weeklySchedules, 333)), BnplType.BIWEEKLY,"Раз на два тижні","Платіж раз на два тижні")

    // Both types are passed, so hasMonthly is true. With no saved state in preview, the type index
    // starts at 0 (MONTHLY) and the suboption starts at the last one, 12 payments.
    BnplScheduleSelectorView(listOf(monthly, biweekly), {})
}

/**
 * BNPL schedule selector with options, dates, and plus/minus buttons.
 *
 * Displays:
 * - Options (if there is more than one option)
 * - Amount display in center
 * - Plus/Minus buttons for selecting number of payments
 * - Payment info (schedule with dates and amounts)
 */
@Composable
fun BnplScheduleSelectorView(
    uiOptions: List<BnplTypeUiOption>,
    onPaymentsCountChanged: (String?) -> Unit
) {
    // In inspection mode (previews) the checkout state holder isn't read and analytics are
    // skipped, so the selector runs on local state alone.
    val isPreview = LocalInspectionMode.current
    // checkoutStateManager is nullable throughout, and every read and write goes through ?., so a
    // null holder means nothing is restored or saved.
    val checkoutStateManager = if (isPreview) null else LocalCheckoutStateManager.current
    
    // Initialize from saved state or default
    // Only use saved state if we have MONTHLY option (BIWEEKLY should always be index 0)
    val hasMonthly = uiOptions.any { it.bnplType == BnplType.MONTHLY }
    
    // Initialize from saved state, but respect BIWEEKLY-only case
    val selectedOptionIndex: MutableState<Int> = remember {
        // The saved type index is used only when a MONTHLY type exists; otherwise the selector
        // always starts at 0. The saved value is clamped to the list, so a saved 5 with two types
        // becomes 1, and maxOf keeps the upper bound at 0 for an empty list.
        val initialIndex = if (hasMonthly) {
            val saved = checkoutStateManager?.savedBnplOptionIndex ?: 0
            // Ensure saved index is valid
            saved.coerceIn(0, maxOf(0, uiOptions.lastIndex))
        } else {
            0
        }
        // remember has no key, so this start index is computed once; if uiOptions later changes,
        // the index stays, and getOrNull below returns null when it is out of range.
        mutableStateOf(initialIndex)
    }
    // Null when uiOptions is empty; the code below handles that with no suboptions, an empty label
    // and an amount of 0.
    val selectedOption = uiOptions.getOrNull(selectedOptionIndex.value)

    if (!isPreview) {
        // Keyed on Unit, this fires once when the selector first enters composition and reports
        // the initially selected type; later user choices are reported by selectOption.
        LaunchedEffect(Unit) {
            selectedOption?.bnplType?.analyticsName?.let { analyticsName ->
                MKAnalytics.get().putData(mapOf(
                    "bnpl_type" to analyticsName,
                )).pushEvent(EventType.BNPL_TERM_TYPE_SELECT)
            }
        }
    }

    // Suboptions for the selected option type. Reset when type changes.
    val suboptions = selectedOption?.bnplSuboptions.orEmpty()
    
    // Use remember with key that changes when option changes to reset state
    val selectedSuboptionIndex: MutableState<Int> = remember(selectedOptionIndex.value) {
        // Without a MONTHLY option or a valid saved index, start at the last suboption
        val initialIndex = if (!hasMonthly || (checkoutStateManager?.savedBnplSuboptionIndex ?: -1) < 0 || (checkoutStateManager?.savedBnplSuboptionIndex ?: -1) >= suboptions.size) {
            // Falls back to the last suboption when there is no MONTHLY type, when nothing is
            // saved (null reads as -1), or when the saved index lies outside this type's
            // suboptions. For example, 10 suboptions and a saved index of 12 give index 9; an
            // empty list gives 0.
            maxOf(0, suboptions.lastIndex)
        } else {
            // A saved index in range is reused as it is. This block is keyed on the type index, so
            // it reruns on every type change, and the same saved suboption index is applied to the
            // new type if it fits.
            checkoutStateManager?.savedBnplSuboptionIndex ?: 0
        }
        mutableStateOf(initialIndex)
    }
    // Null when the selected type has no suboptions.
    val selectedSuboption = suboptions.getOrNull(selectedSuboptionIndex.value)

    if (!isPreview) {
        // Runs once, like the type event above, with the initial payment count; nothing is sent
        // when there is no selected suboption.
        LaunchedEffect(Unit) {
            selectedSuboption?.let {
                MKAnalytics.get().putData(mapOf(
                    "installments_count" to it.numPayments.toString(),
                    "bnpl_type" to selectedOption?.bnplType?.analyticsName,
                )).pushEvent(EventType.BNPL_INSTALLMENTS_COUNT_SELECT)
            }

        }
    }

    // Derived display values
    val paymentLabel = selectedOption?.paymentLabel ?: ""
    // The amount string is a space, the hryvnia sign, then the raw uahPayment, so uahPayment 666
    // gives " ₴666"; no suboption gives " ₴0".
    val paymentAmount = " ₴" + (selectedSuboption?.uahPayment ?: 0)

    // testTagsAsResourceId on this root exposes the tagged children below as resource ids to UI
    // tests outside Compose.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
            .testTag("bnpl_schedule_selector")
            .background(colorResource(R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Options - shown only when there is more than one option
        if (uiOptions.size > 1) {
            // The radio list only appears with two or more types; with one, that type is used and
            // no choice is offered.
            Column(
                modifier = Modifier.padding(vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The whole row and the radio button both call selectOption with the same
                // arguments, so tapping the label or the circle has the same effect.
                uiOptions.forEachIndexed { index, option ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { testTagsAsResourceId = true }
                            .testTag("bnpl_schedule_option_$index")
                            .clickable {
                                selectOption(
                                    index,
                                    hasMonthly,
                                    checkoutStateManager,
                                    option,
                                    onPaymentsCountChanged,
                                    isPreview,
                                    selectedOptionIndex
                                )
                            }
                            .padding(horizontal = 18.dp, vertical = 11.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(
                            selected = index == selectedOptionIndex.value,
                            onClick = {
                                selectOption(
                                    index,
                                    hasMonthly,
                                    checkoutStateManager,
                                    option,
                                    onPaymentsCountChanged,
                                    isPreview,
                                    selectedOptionIndex
                                )
                            },
                            modifier = Modifier.size(20.dp),
                            colors = RadioButtonDefaults.colors(
                                selectedColor = colorResource(R.color.mk_green),
                                unselectedColor = colorResource(R.color.unselected_radio_button)
                            )
                        )
                        Text(
                            text = option.optionLabel,
                            fontSize = 16.sp,
                            fontFamily = getFonts(),
                            fontWeight = if (index == selectedOptionIndex.value) FontWeight.Medium else FontWeight.Light,
                            color = colorResource(R.color.black),
                            letterSpacing = 0.1.sp,
                            modifier = Modifier.padding(start = 16.dp)
                        )
                    }
                }
            }
            // The divider separates the type choice from the amount header and is drawn only
            // together with the radio list.
            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(R.color.pager_divider_color)
            )
        }


        // Amount display
        BnplPaymentAmountHeader(
            paymentLabel = paymentLabel,
            paymentAmount = paymentAmount,
        )

        // Plus and minus are hidden for BIWEEKLY, so for that type the count can't be changed here
        // and stays at the suboption chosen when the type became selected.
        if (selectedOption?.bnplType != BnplType.BIWEEKLY) {
            // Plus/Minus buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Minus button
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.bnpl_pay_parts_next_color),
                            shape = CircleShape
                        )
                        .clip(CircleShape)
                        .testTag("bnpl_minus_button")
                        .then(
                            if (selectedSuboptionIndex.value > 0) Modifier.clickable {
                                // Minus is clickable only when the index is above 0, so
                                // changeSuboption never steps below the first suboption; otherwise
                                // the plain Modifier leaves the box inert.
                                changeSuboption(
                                    hasMonthly,
                                    checkoutStateManager,
                                    onPaymentsCountChanged,
                                    suboptions,
                                    isPreview,
                                    selectedOption,
                                    selectedSuboptionIndex,
                                    -1
                                )
                            } else Modifier
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon follows the same condition as the click guard above, so a disabled
                    // icon always means a non-clickable button.
                    val minusIcon = if (selectedSuboptionIndex.value <= 0) {
                        R.drawable.bnpl_icon_minus_disabled
                    } else {
                        R.drawable.bnpl_icon_minus
                    }
                    Image(
                        painter = painterResource(minusIcon),
                        contentDescription = null,
                        modifier = Modifier.width(16.dp)
                    )
                }

                // Payments count display
                Column(
                    modifier = Modifier.testTag("bnpl_payments_count"),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = (selectedSuboption?.numPayments ?: 0).toString(),
                        fontSize = 16.sp,
                        fontFamily = getFonts(),
                        fontWeight = FontWeight.Medium,
                        color = colorResource(R.color.charcoal_grey_87)
                    )
                    Text(
                        text = "платежі",
                        fontSize = 12.sp,
                        fontFamily = getFonts(),
                        fontWeight = FontWeight.Light,
                        color = colorResource(R.color.charcoal_grey_87)
                    )
                }

                // Plus button
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.bnpl_pay_parts_next_color),
                            shape = CircleShape
                        )
                        .clip(CircleShape)
                        .testTag("bnpl_plus_button")
                        .then(
                            if (selectedSuboptionIndex.value < suboptions.lastIndex) Modifier.clickable {
                                // Plus is clickable only below lastIndex. For an empty list
                                // lastIndex is -1, so plus stays disabled, as minus does at index
                                // 0.
                                changeSuboption(
                                    hasMonthly,
                                    checkoutStateManager,
                                    onPaymentsCountChanged,
                                    suboptions,
                                    isPreview,
                                    selectedOption,
                                    selectedSuboptionIndex,
                                    1
                                )
                            } else Modifier
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    val plusIcon = if (selectedSuboptionIndex.value >= suboptions.lastIndex) {
                        R.drawable.bnpl_icon_plus_disabled
                    } else {
                        R.drawable.bnpl_icon_plus
                    }
                    Image(
                        painter = painterResource(plusIcon),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }


        // Payment info (schedule)
        val schedule = selectedSuboption?.schedule
        // The schedule section is left out when the suboption is missing or has no dates.
        if (!schedule.isNullOrEmpty()) {
            // The extra 8dp top padding applies only when both the plus/minus row and the radio
            // list are shown; otherwise the schedule sits directly below what is above it.
            val topPadding = if (selectedOption?.bnplType != BnplType.BIWEEKLY && uiOptions.size > 1) 8 else 0
            Box(
                modifier = Modifier
                    .padding(start = 18.dp, top = topPadding.dp, end = 18.dp, bottom = 8.dp)
                    .testTag("bnpl_schedule"),
                contentAlignment = Alignment.TopStart
            ) {
                // BIWEEKLY schedules are always shown in full; other types collapse when they have
                // five or more parts.
                BnplScheduleView(
                    schedule = schedule,
                    collapse = selectedOption?.bnplType != BnplType.BIWEEKLY
                )
            }
        }
    }
}

/**
 * Handles a tap on a plan type. It stores the index, saves it only when a MONTHLY type exists, and
 * reports a code to the caller: null for MONTHLY, otherwise the first suboption's bnplCode, or
 * null if that type has no suboptions.
 */
private fun selectOption(
    index: Int,
    hasMonthly: Boolean,
    checkoutStateManager: CheckoutState?,
    option: BnplTypeUiOption,
    onPaymentsCountChanged: (String?) -> Unit,
    isPreview: Boolean,
    selectedOptionIndex: MutableState<Int>
) {
    // Changing this state recomposes the selector, and through the remember key it also recomputes
    // the suboption index for the new type.
    selectedOptionIndex.value = index
    if (hasMonthly) checkoutStateManager?.savedBnplOptionIndex = index
    onPaymentsCountChanged(if (option.bnplType == BnplType.MONTHLY) null else option.bnplSuboptions.firstOrNull()?.bnplCode)
    // Analytics are skipped in previews, as are the selector's initial events.
    if (!isPreview) {
        MKAnalytics.get().putData(mapOf(
            "bnpl_type" to option.bnplType.analyticsName,
        )).pushEvent(EventType.BNPL_TERM_TYPE_SELECT)
    }
}

/**
 * Moves the payment count by change (-1 or +1 from the buttons), saves the new index when a
 * MONTHLY type exists, and reports the new suboption's bnplCode. For example, index 4 with change
 * -1 gives index 3, and the caller gets suboptions[3].bnplCode. The range check is done by the
 * buttons, not here.
 */
private fun changeSuboption(
    hasMonthly: Boolean,
    checkoutStateManager: CheckoutState?,
    onPaymentsCountChanged: (String?) -> Unit,
    suboptions: List<BnplSuboption>,
    isPreview: Boolean,
    selectedOption: BnplTypeUiOption?,
    selectedSuboptionIndex: MutableState<Int>,
    change: Int,
) {
    selectedSuboptionIndex.value += change
    if (hasMonthly) checkoutStateManager?.savedBnplSuboptionIndex = selectedSuboptionIndex.value
    // getOrNull turns an index outside the list into null, both for the callback and for the
    // analytics count.
    onPaymentsCountChanged(suboptions.getOrNull(selectedSuboptionIndex.value)?.bnplCode)
    if (!isPreview) {
        MKAnalytics.get().putData(mapOf(
            "installments_count" to suboptions.getOrNull(selectedSuboptionIndex.value)?.numPayments?.toString(),
            "bnpl_type" to selectedOption?.bnplType?.analyticsName,
        )).pushEvent(EventType.BNPL_INSTALLMENTS_COUNT_SELECT)
    }
}

/** Zero-based index of the first payment part */
private const val FIRST_PAYMENT_PART = 0

/**
 * Shows the BNPL payment schedule.
 * When [collapse] is set and there are 5 or more parts, shows first, second, dots and last.
 */
@Composable
fun BnplScheduleView(schedule: List<Schedule>, collapse: Boolean) {
    // Without collapse, or with fewer than five parts, every payment gets its own column, so four
    // parts show four columns. Five or more collapse to first, second, filler and last: nine parts
    // show parts 0 and 1, the dots, then part 8. BnplPaymentInfoView, by contrast, collapses at
    // more than three.
    val visible: List<Schedule?> = if (!collapse || schedule.size < 5) {
        schedule
    } else {
        listOf(schedule[0], schedule[1], null, schedule.last())
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .background(colorResource(R.color.white)),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Same layout as BnplPaymentInfoView: equal-weight slots, a dotted filler for the null
        // slot, and first-payment styling only for index 0.
        visible.forEachIndexed { index, item ->
            // ---- Divider position ----
            if (item == null) {
                val elementColor = colorResource(R.color.bnpl_pay_parts_next_color)
                BoxWithConstraints(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.Bottom)
                ) {
                    // Same dot formula as above, floor((width + 6dp) / 10dp), with at least one
                    // dot.
                    val dots = maxOf(1, ((maxWidth + DOT_SPACING) / (DOT_SIZE + DOT_SPACING)).toInt())
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        repeat(dots) {
                            Box(
                                modifier = Modifier
                                    .size(DOT_SIZE)
                                    .background(elementColor, RoundedCornerShape(percent = 50))
                            )
                        }
                    }
                }
                return@forEachIndexed
            }

            // ---- Normal column (first / second) ----
            val isFirst = (index == FIRST_PAYMENT_PART)
            // A six-part biweekly schedule shows six columns, and only the first uses the
            // first-payment colors.
            val (viewColor, uahColor, dateColor) = if (isFirst) {
                Triple(
                    colorResource(R.color.bnpl_pay_parts_first_color),
                    colorResource(R.color.black),
                    colorResource(R.color.bnpl_checkout_first_date_color)
                )
            } else {
                Triple(
                    colorResource(R.color.bnpl_pay_parts_next_color),
                    colorResource(R.color.bnpl_checkout_next_date_color),
                    colorResource(R.color.bnpl_checkout_next_date_color)
                )
            }
            val fontWeight: FontWeight = if (isFirst) FontWeight.Medium else FontWeight.Light

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.uah,
                    fontSize = 14.sp,
                    fontFamily = getFonts(),
                    fontWeight = fontWeight,
                    color = uahColor,
                    letterSpacing = 0.25.sp,
                )
                Text(
                    text = item.date,
                    fontSize = 14.sp,
                    fontFamily = getFonts(),
                    fontWeight = fontWeight,
                    color = dateColor,
                    letterSpacing = 0.25.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(8.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .background(
                            color = viewColor,
                            shape = RoundedCornerShape(8.dp)
                        )
                )
            }
        }
    }
}

@Composable
fun parseColorOrDefault(colorStr: String?): Color? = try {
    // Color(Int) takes the packed ARGB int that parseColor returns, so "#000000" becomes opaque
    // black.
    if (colorStr != null) Color(android.graphics.Color.parseColor(colorStr)) else null
} catch (e: Exception) {
    // Any exception is caught here, so a malformed color string quietly leads to the caller's
    // default.
    null
}

// ============================================================================
// Helper: Inflate XML view in Compose
// ============================================================================

private fun inflateBnplInfoView(context: Context): BnplCheckoutPaymentInfoView {
    // The inflater comes from the context that AndroidView passes to its factory.
    val inflater = LayoutInflater.from(context)
    // No parent view group is given, so the inflated layout root itself is returned and
    // AndroidView then hosts it.
    val view = inflater.inflate(R.layout.bnpl_checkout_payment_info_view, null, true)
    // The layout's root must be a BnplCheckoutPaymentInfoView; any other root type makes this cast
    // throw ClassCastException.
    return view as BnplCheckoutPaymentInfoView
}
