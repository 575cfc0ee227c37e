/*
 * Builds the top bar title from a fixed Ukrainian prefix plus SampleOrder's number, shown at 18sp
 * semi-bold.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ua.nortazo.hubapp.presentation.orders.components.SampleOrder

@Composable
internal fun OrderDetailsTitleText(): Unit = Text(text = "Замовлення #${SampleOrder.number}", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
