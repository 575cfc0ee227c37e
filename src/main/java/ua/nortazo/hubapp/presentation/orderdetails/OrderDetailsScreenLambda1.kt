/*
 * Holds one composable that draws a 20 dp copy icon in the secondary text color, with its
 * accessibility description taken from the copy-phone-number string resource.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.presentation.theme.TextSecondary

internal object OrderDetailsScreenLambda1 {
    /**
     * Only draws the icon; any click action must come from the composable that places it.
     */
    val value: @Composable () -> Unit = { Icon(
        imageVector = Icons.Default.ContentCopy,
        contentDescription = stringResource(R.string.copy_phone_number),
        modifier = Modifier.size(20.dp),
        tint = TextSecondary,
    ) }
}
