/*
 * Renders the checkout payment picker in Compose. PaymentMethodsExpandableList reads the shared
 * CheckoutState from LocalCheckoutStateManager and splits its available payment sets into two
 * groups. Saved cards come first: up to three are shown and the rest sit behind ExpandButton. The
 * other methods follow. Each entry is drawn as a PaymentChoiceItem whose label and icon come from
 * getPaymentName and getPaymentIcon. A tap calls onPaymentMethod and bumps a counter so the last
 * selected payment is read from the state again. In BNPL mode a tap also pushes an analytics
 * event, and checkIfNewCardAdded writes a newly appeared saved BNPL entry into the state as the
 * selection.
 */
package ua.telviro.ui.checkout.payment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.checkuot.PaymentSet
import ua.telviro.data.rest.entities.api2.Payment.PaymentMethod
import ua.telviro.ui.checkout.payment.preview.CheckoutPaymentsPreviewProvider
import ua.telviro.utils.compose.fonts


/**
 * Saved rows shown before the expand button. With 5 saved entries, take gives 3 visible and drop
 * gives 2 hidden, so the button appears; with 3 or fewer there are no hidden rows and no button.
 */
const val MAX_VISIBLE_ITEMS = 3

/**
 * Stateless toggle row. The caller owns the expanded flag and flips it in onToggleExpand; the icon
 * and label only mirror that flag.
 */
@Composable
fun ExpandButton(
    expanded: Boolean,
    onToggleExpand: () -> Unit
) {
    // clickable comes before padding, so the padded area around the icon and label is tappable as
    // well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onToggleExpand() }
            .background(colorResource(R.color.white))
            .padding(horizontal = 18.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 20dp box matches the RadioButton size in PaymentChoiceItem, so this label starts at
        // the same x as the payment labels above it.
        Box(
            modifier = Modifier.size(20.dp),
            contentAlignment = Alignment.Center
        ) {
            val iconRes = if (expanded) {
                R.drawable.ic_hide_all_payments
            } else {
                R.drawable.ic_show_all_payments
            }

            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.height(5.dp).width(10.dp)
            )
        }

        Text(
            text = if (expanded) {
                stringResource(R.string.payment_hide_cards)
            } else {
                stringResource(R.string.payment_show_cards)
            },
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Light,
            fontFamily = fonts,
            color = colorResource(R.color.mk_green),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            letterSpacing = 0.3.sp
        )
    }
}

/**
 * One selectable row with a radio button, a label and a trailing icon. Both the row click and the
 * radio's onClick call onSelect, and the selected flag is supplied by the caller rather than kept
 * here.
 */
@Composable
fun PaymentChoiceItem(
    paymentSet: PaymentSet,
    selected: Boolean,
    onSelect: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect() }
            .background(colorResource(R.color.white))
            .padding(vertical = 11.dp, horizontal = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = onSelect,
            modifier = Modifier.size(20.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(R.color.mk_green),
                unselectedColor = colorResource(R.color.unselected_radio_button)
            )
        )

        // A Nortazo card shows a fixed label in place of the card type and PAN.
        val paymentText = if (paymentSet.card?.isNortazoCard == true) {
            stringResource(R.string.nortazo_card_label)
        } else {
            getPaymentName(paymentSet)
        }

        // Nortazo rows use a Column so a balance line can sit under the label. Other rows use one
        // Text with the same weight and padding, so both layouts take the same width between the
        // radio and the icon.
        if (paymentSet.card?.isNortazoCard == true) {
            // This composition local is read only for Nortazo rows. The value may be null, which
            // the ?. below handles.
            val cardBalance = LocalNortazoCardBalance.current

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = paymentText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = fonts,
                    color = colorResource(R.color.bnpl_card_number_text_color),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    letterSpacing = 0.3.sp
                )


                // The balance line is shown only when LocalNortazoCardBalance provides a uahTotalNow
                // value. A missing provider value or null total hides it.
                val balanceText = cardBalance?.uahTotalNow
                val showBalance = balanceText != null

                if (showBalance) {
                    Text(
                        text = stringResource(R.string.checkout_nortazo_card_balance, balanceText.toString()),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = fonts,
                        color = colorResource(R.color.bnpl_card_sum_text_color),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        letterSpacing = 0.3.sp
                    )
                }
            }

        } else {
            Text(
                text = paymentText,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                fontFamily = fonts,
                color = colorResource(R.color.bnpl_card_number_text_color),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                letterSpacing = 0.3.sp
            )
        }


        // The icon is decorative (null contentDescription); the label Text carries the row's
        // meaning.
        Image(
            painter = getPaymentIcon(paymentSet),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * selectionKey re-reads both the available payment list and the last selected payment when it
 * changes. refreshKey re-reads only the selection, after taps inside this list.
 */
@Composable
fun PaymentMethodsExpandableList(
    isBnpl: Boolean,
    onPaymentMethod: (PaymentSet) -> Unit,
    selectionKey: Long = 0L
) {
    // Must be provided by an enclosing CompositionLocalProvider, as the previews below do.
    val checkoutState = LocalCheckoutStateManager.current

    // Bumped on every selection so the last selected payment is read again
    val refreshKey = remember { mutableIntStateOf(0) }
    // Recomputed only when refreshKey or selectionKey changes, so only the first MAX_VISIBLE_ITEMS
    // rows use this cached value. The hidden rows and the other methods call
    // getLastSelectedPayment on each composition.
    val selectedPayment = remember(refreshKey.intValue, selectionKey) {
        checkoutState.getLastSelectedPayment(isBnpl)
    }
    // The save key is "true" or "false", so the BNPL list and the card list keep separate expanded
    // flags across recreation.
    val isExpanded = rememberSaveable(key = isBnpl.toString()) { mutableStateOf(false) }
    // A later change to availablePaymentWithCardAndBnplSets is not seen here until selectionKey
    // changes.
    val allPaymentMethods = remember(selectionKey) {
        checkoutState.availablePaymentWithCardAndBnplSets
    }

    // Saved CARD entries when isBnpl is false and saved BNPL entries when it is true. Entries
    // without a card are excluded here and shown after the expand button instead.
    val savedPaymentMethods = allPaymentMethods.filter { item ->
        if (!isBnpl) item.paymentMethod == PaymentMethod.CARD && item.card != null
        else item.paymentMethod == PaymentMethod.BNPL && item.card != null
    }
    // This runs after selectedPayment has been read. A selection it writes reaches the first rows
    // only on a later key change, but the other rows read it from the state directly.
    checkIfNewCardAdded(isBnpl, savedPaymentMethods, checkoutState)
    if (isBnpl) {
        // Keyed on Unit, so it runs once when the list enters composition and reports the
        // preselected BNPL payment. Later choices are tracked in each onSelect.
        LaunchedEffect(Unit) {
            if (selectedPayment != null) {
                trackCardSelection(selectedPayment, checkoutState)
            }
        }
    }


    val visiblePaymentMethods = savedPaymentMethods.take(MAX_VISIBLE_ITEMS)
    val hiddenPaymentMethods = savedPaymentMethods.drop(MAX_VISIBLE_ITEMS)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // These rows compare against the remembered selectedPayment, not a fresh read.
        visiblePaymentMethods.forEach { paymentSet ->
            val isSelected = isUserSelectedMethod(paymentSet, selectedPayment)
            // The caller is notified first, then refreshKey is bumped so the next composition
            // reads the selection again. The radio moves only if onPaymentMethod stored the choice
            // in the state.
            PaymentChoiceItem(
                paymentSet, isSelected, onSelect = {
                    onPaymentMethod.invoke(paymentSet)
                    refreshKey.intValue++
                    if (isBnpl) {
                        trackCardSelection(paymentSet, checkoutState)
                    }
                }
            )
        }

        // The hidden saved rows open and close with an animation that follows isExpanded.
        AnimatedVisibility(
            visible = isExpanded.value,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                hiddenPaymentMethods.forEach { paymentSet ->
                    val isSelected = isUserSelectedMethod(
                        paymentSet,
                        checkoutState.getLastSelectedPayment(isBnpl)
                    )

                    PaymentChoiceItem(
                        paymentSet,
                        isSelected,
                        onSelect = {
                            onPaymentMethod.invoke(paymentSet)
                            refreshKey.intValue++
                            if (isBnpl) {
                                trackCardSelection(paymentSet, checkoutState)
                            }
                        }
                    )
                }
            }
        }

        // The button shows only when there are more saved entries than MAX_VISIBLE_ITEMS.
        if (hiddenPaymentMethods.isNotEmpty()) {
            ExpandButton(
                expanded = isExpanded.value,
                onToggleExpand = { isExpanded.value = !isExpanded.value }
            )
        }


        // In card mode this keeps every non-BNPL entry that is not a saved card, such as CASH,
        // TERMINAL or a CARD entry with no card. In BNPL mode it keeps only BNPL entries without a
        // card. These rows always show and are never collapsed.
        val otherPaymentMethods = if (!isBnpl) {
            allPaymentMethods.filter { item ->
                item.paymentMethod != PaymentMethod.BNPL &&
                        !(item.paymentMethod == PaymentMethod.CARD && item.card != null)
            }
        } else {
            allPaymentMethods.filter { item ->
                item.paymentMethod == PaymentMethod.BNPL && item.card == null
            }
        }

        otherPaymentMethods.forEach { paymentSet ->
            val isSelected = isUserSelectedMethod(
                paymentSet,
                checkoutState.getLastSelectedPayment(isBnpl)
            )

            PaymentChoiceItem(
                paymentSet, isSelected, onSelect = {
                    onPaymentMethod.invoke(paymentSet)
                    refreshKey.intValue++
                    if (isBnpl) {
                        trackCardSelection(paymentSet, checkoutState)
                    }
                }
            )
        }
    }
}

/**
 * Composable so it can keep remembered state between compositions; it acts only when isBnpl is
 * true. The first composition just records the saved list, and later ones diff against it.
 * bnplPaymentMethods receives the saved list from PaymentMethodsExpandableList.
 */
@Composable
private fun checkIfNewCardAdded(
    isBnpl: Boolean,
    bnplPaymentMethods: List<PaymentSet>,
    state: CheckoutState
) {
    // Keyed on isBnpl, so switching mode starts from an empty previous list. isFirstLaunch is not
    // keyed and stays false after the first BNPL composition.
    val rememberPreviousBnplPaymentMethods = remember(isBnpl) { mutableStateOf(emptyList<PaymentSet>()) }
    val isFirstLaunch = remember { mutableStateOf(true) }

    if (isBnpl) {
        if (isFirstLaunch.value) {
            isFirstLaunch.value = false
        } else {
            // This subtracts the previous list from the current one, so the result holds items
            // that were added since the last composition.
            val newItems = bnplPaymentMethods.minus(rememberPreviousBnplPaymentMethods.value)
            if (newItems.isNotEmpty()) {
                // Only the first added BNPL entry becomes the last selected payment. Its card
                // and method are written to the state as well.
                val bnplPayment = newItems.find { it.paymentMethod == PaymentMethod.BNPL }
                if (bnplPayment != null) {
                    state.setLastSelectedBnplPayment(bnplPayment)
                    state.card = bnplPayment.card
                    state.payment = bnplPayment.paymentMethod
                }
            }
        }
        // Stored after the diff on every BNPL composition, so the next diff compares against this
        // list.
        rememberPreviousBnplPaymentMethods.value = bnplPaymentMethods
    }
}

/**
 * Equality decides the match. A BNPL entry without a card is never shown as selected while the
 * last selection is BNPL, even if it equals that selection. A null item is never selected.
 */
@Composable
private fun isUserSelectedMethod(item: PaymentSet?, lastSelected: PaymentSet) =
    if (item == null) false
    else if (lastSelected.paymentMethod == PaymentMethod.BNPL &&
        item.paymentMethod == PaymentMethod.BNPL && item.card == null
    ) false
    else item == lastSelected

/**
 * Sends BNPL_PAYMENT_CARD_SELECTED with card_type set to "kvc" for a Nortazo card and "non_kvc"
 * otherwise. bnpl_type comes from the saved BNPL option.
 */
private fun trackCardSelection(
    paymentSet: PaymentSet,
    state: CheckoutState
) {

    val isKvc = paymentSet.card?.isNortazoCard ?: false

    // getOrNull makes an out-of-range savedBnplOptionIndex, or a null options list, send a null
    // bnpl_type instead of throwing.
    val bnplTypeAnalyticsName = state.bnplPaymentTabUiOptions()
        ?.getOrNull(state.savedBnplOptionIndex)?.bnplType?.analyticsName

    MKAnalytics.get().putData(MKAnalytics.mapOf(
        "card_type", if (isKvc) "kvc" else "non_kvc",
        "bnpl_type", bnplTypeAnalyticsName
    )).pushEvent(EventType.BNPL_PAYMENT_CARD_SELECTED)
}


/**
 * The provider's state needs at least one available payment set, since first() throws on an empty
 * list.
 */
@Composable
@Preview(showBackground = true)
internal fun PreviewPaymentChoiceItem (
    @PreviewParameter(CheckoutPaymentsPreviewProvider::class) checkoutState: CheckoutState
) {
    CompositionLocalProvider(LocalCheckoutStateManager provides checkoutState) {
        val paymentSet = checkoutState.availablePaymentWithCardAndBnplSets.first()
        // A remembered no-op, so the row renders as selected and ignores taps.
        val dummyAction = remember { { } }
        PaymentChoiceItem(paymentSet, true, dummyAction)
    }
}

@Composable
@Preview
internal fun PreviewPaymentChoiceList(
    @PreviewParameter(CheckoutPaymentsPreviewProvider::class) checkoutState: CheckoutState
) {
    CompositionLocalProvider(LocalCheckoutStateManager provides checkoutState) {

        // BNPL mode with a no-op callback. Taps bump refreshKey, but the radio moves only if the
        // provided state changes.
        PaymentMethodsExpandableList(
            isBnpl = true,
            onPaymentMethod = {},
            selectionKey = 0L
        )
    }
}

/**
 * Order matters. The Nortazo check wins first, then a card type containing "Visa". Any other saved
 * card gets the Mastercard icon, and a CARD or BNPL entry without a card gets the generic card
 * icon. Every other method, including unlisted ones, gets the cash icon.
 */
@Composable
private fun getPaymentIcon(paymentSet: PaymentSet): Painter {
    val card = paymentSet.card
    return when (paymentSet.paymentMethod) {
        PaymentMethod.BNPL, PaymentMethod.CARD -> {
            when {
                card?.isNortazoCard == true -> painterResource(R.drawable.ic_nortazo_card)
                // contains is case-sensitive: "Visa Classic" matches, but "VISA" falls through to
                // the Mastercard icon.
                card?.info?.type?.contains("Visa") == true -> painterResource(R.drawable.visa)
                card != null -> painterResource(R.drawable.mastercard)
                else -> painterResource(R.drawable.card_icon)
            }
        }
        PaymentMethod.CASH, PaymentMethod.TERMINAL -> painterResource(R.drawable.cash_icon)
        else -> painterResource(R.drawable.cash_icon)
    }
}

/**
 * CARD and BNPL entries with a saved card read as the payment_card string, then the card type,
 * then the PAN. Without a card, the label depends on whether the user has cards. Unlisted methods
 * give an empty string.
 */
@Composable
private fun getPaymentName(paymentSet: PaymentSet): String {
    val checkoutStateManager = LocalCheckoutStateManager.current
    val paymentMethod = paymentSet.paymentMethod

    return when {
        paymentMethod in arrayOf(PaymentMethod.CARD, PaymentMethod.BNPL) -> {
            val card = paymentSet.card
            if (card != null) {
                // A return inside a when branch exits the whole function, so the userHasCards
                // check below runs only for entries without a card.
                return "${stringResource(R.string.payment_card)} ${card.info?.type} ${card.pan}"
            }

            if (checkoutStateManager.userHasCards()) {
                return stringResource(R.string.payment_other_card_on_site)
            } else {
                return stringResource(R.string.payment_card_method)
            }
        }
        paymentMethod == PaymentMethod.CASH -> stringResource(R.string.payment_on_delivery)
        paymentMethod == PaymentMethod.TERMINAL -> stringResource(R.string.payment_terminal)
        else -> ""
    }
}
