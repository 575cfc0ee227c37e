/*
 * Renders the same orange, medium-weight retry label as the previous row-scoped slot. The two
 * lambdas are separate copies, so a styling change to one is not picked up by the other.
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

internal object OrdersScreenLambda17 {
    val value: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.retry),
            color = OrangePrimary,
            fontWeight = FontWeight.Medium
        )
    }

}
