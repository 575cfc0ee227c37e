/*
 * Holds one composable that draws a 22 dp close icon in the secondary text color, labelled for
 * accessibility by the close string resource.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.presentation.theme.TextSecondary

internal object OrderDetailsScreenLambda12 {
    /**
     * Only draws the icon; closing must be handled by whatever wraps it.
     */
    val value: @Composable () -> Unit = { Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(R.string.close),
        modifier = Modifier.size(22.dp),
        tint = TextSecondary,
    ) }
}
