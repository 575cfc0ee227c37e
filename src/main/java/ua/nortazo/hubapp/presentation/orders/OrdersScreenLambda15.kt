/*
 * Renders the close icon, tinted with OnSurfaceVariant and described by the localized close string
 * for screen readers. It sets no size modifier, so the icon keeps the default Material size,
 * unlike the 20 dp clear-search icon.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.presentation.theme.OnSurfaceVariant

internal object OrdersScreenLambda15 {
    val value: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.close),
            tint = OnSurfaceVariant
        )
    }

}
