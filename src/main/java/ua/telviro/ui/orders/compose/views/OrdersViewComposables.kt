/*
 * Supplies the button labels for paying an order and for prolonging its storage. Both are built
 * the same way: the resource string is uppercased, then shown as 14sp medium-weight text in the
 * app font, with 0.5sp letter spacing and 6dp vertical padding.
 */
package ua.telviro.ui.orders.compose.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.telviro.R
import ua.telviro.utils.compose.getFonts

/**
 * Kotlin's uppercase() uses the invariant locale, so casing does not follow the device language's
 * rules.
 */
internal val payOrderButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.pay_order_button).uppercase(),
        modifier = Modifier.padding(vertical = 6.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = getFonts(),
        letterSpacing = 0.5.sp
    )
}

/**
 * The styling matches payOrderButtonContent exactly, so a change to one label's look should be
 * copied here to keep the two buttons consistent.
 */
internal val prolongStorageButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.prolong_order_storage_short).uppercase(),
        modifier = Modifier.padding(vertical = 6.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = getFonts(),
        letterSpacing = 0.5.sp
    )
}
