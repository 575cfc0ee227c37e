/*
 * Renders the localized retry label in orange at medium weight as a row-scoped slot. Unlike the
 * first retry lambda, which leaves the text color unset, this one sets OrangePrimary explicitly.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.presentation.theme.OrangePrimary

internal object OrdersScreenLambda16 {
    val value: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.retry),
            color = OrangePrimary,
            fontWeight = FontWeight.Medium
        )
    }

}
