/*
 * Shows the localized confirm-order label at 16sp with medium weight. It sets no color, so it
 * takes the surrounding content color, and its RowScope receiver limits it to row content.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ua.nortazo.hubapp.R

@Composable
private fun RowScope.OrderDetailsConfirmButtonText(): Unit = Text(text = stringResource(id = R.string.confirm_order), fontSize = 16.sp, fontWeight = FontWeight.Medium)
