/*
 * Renders a close icon, fixed at 20 dp and tinted with the secondary text color.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.presentation.theme.TextSecondary

internal object OrdersScreenLambda14 {
    /**
     * The content description is what screen readers announce, so it uses the clear-search string,
     * which names the action rather than the icon shape, and the 20 dp size overrides the default
     * Material icon size.
     */
    val value: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.clear_search),
            modifier = Modifier.size(size = 20.dp),
            tint = TextSecondary
        )
    }

}
