/*
 * Renders the localized orders search hint at 16 sp in the secondary text color, as a composable
 * with no receiver that fits a plain slot such as a placeholder.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.presentation.theme.TextSecondary

internal object OrdersScreenLambda13 {
    val value: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.orders_search_hint),
            color = TextSecondary,
            fontSize = 16.sp
        )
    }

}
