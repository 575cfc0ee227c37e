/*
 * Wraps the status label in a DetailSection titled with the status_section string. Unlike the
 * items section, it passes no header or contentPadding, leaving DetailSection's defaults in place.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.domain.model.OrderDetails

internal class StatusSectionItem(
    private val details: OrderDetails,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        DetailSection(
            title = stringResource(R.string.status_section),
            content = { StatusLabelLambda(details)() },
        )
    }
}
