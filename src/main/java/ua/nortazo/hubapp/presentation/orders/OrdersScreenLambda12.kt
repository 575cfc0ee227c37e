/*
 * Provides a composable with no scope receiver that renders the localized hub retry title in
 * semibold, so it can fill any plain composable slot.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ua.nortazo.hubapp.R

internal object OrdersScreenLambda12 {
    val value: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.hub_retry_title),
            fontWeight = FontWeight.SemiBold
        )
    }

}
