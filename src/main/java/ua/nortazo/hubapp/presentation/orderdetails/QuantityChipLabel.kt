/*
 * Renders a quantity as unformatted 14 sp text in OnSurfaceVariant, so 3 shows as "3".
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import ua.nortazo.hubapp.presentation.theme.OnSurfaceVariant

@Composable
private fun QuantityChipLabel(quantity: Int) {
	Text(text = "$quantity", fontSize = 14.sp, color = OnSurfaceVariant)
}
