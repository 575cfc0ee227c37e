/*
 * Shows the order's statusLabel as plain black 16sp text; StatusSectionItem uses it as the body of
 * the status section.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import ua.nortazo.hubapp.domain.model.OrderDetails

internal class StatusLabelLambda(
    private val details: OrderDetails,
) {

    @Composable
    operator fun invoke() {
        Text(
            text = details.statusLabel,
            color = Color.Black,
            fontSize = 16.sp,
        )
    }
}
