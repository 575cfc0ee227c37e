/*
 * Supplies one reusable composable block that runs in a RowScope, such as a button's content, and
 * draws a string resource upper-cased as medium-weight 14sp text in the app's font, with 0.5sp
 * letter spacing and 6dp vertical padding.
 */
package ua.telviro.ui.orders.details.compose.status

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
import ua.telviro.utils.compose.fonts

/**
 * The lambda is held in an object field, so it is created once and every composition reuses that
 * same instance.
 */
object `ComposableSingletons$OrderStatusMainViewsKt` {
    // Button content: upper-cased "prolong storage" label
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.prolong_order_storage_short)
                  .uppercase(), modifier = Modifier.padding(vertical = (6.dp)),
                  fontSize = (14.sp),
                  fontWeight = FontWeight.Medium, fontFamily = fonts,
                  letterSpacing = (0.5.sp))
    }
}
