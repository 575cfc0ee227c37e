/*
 * Holds a row-scoped composable that renders the localized retry label in medium weight, shaped to
 * fill a Row-based content slot such as a button's content.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ua.nortazo.hubapp.R

internal object OrdersScreenLambda1 {
    val value: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.retry),
            fontWeight = FontWeight.Medium
        )
    }
}
