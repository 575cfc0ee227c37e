package ua.telviro.ui.orders.details.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ua.telviro.R
import ua.telviro.utils.compose.getFonts

/**
 * Same type, size, weight and spacing as the pay-order label, so both action buttons render alike.
 */
val prolongStorageButtonText: @Composable RowScope.() -> Unit = {
  Text(
          text = stringResource(R.string.prolong_order_storage_short).uppercase(),
          modifier = Modifier.padding(vertical = 6.dp),
          fontSize = 14.sp,
          fontWeight = FontWeight.Medium,
          fontFamily = getFonts(),
          letterSpacing = 0.5.sp)
}
