/*
 * Shared Compose content lambdas for the order screen's toolbar icons and pay button, so every
 * caller gets the same icon and text styling.
 */
package ua.telviro.ui.orders.details.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ua.telviro.R
import ua.telviro.utils.compose.getFonts

val backIcon: @Composable () -> Unit = { Icon(Icons.Filled.ArrowBack, "Back") }

/**
 * Empty content description, so accessibility services announce no label for this icon.
 */
val shareIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_share_new), contentDescription = "") }

/**
 * The RowScope receiver lets it be passed straight as a Button content slot; the label is
 * uppercased at runtime.
 */
val payOrderButtonText: @Composable RowScope.() -> Unit = {
  Text(
      stringResource(R.string.pay_order_button).uppercase(),
      fontFamily = getFonts(),
      fontSize = 14.sp,
      fontWeight = FontWeight.Medium,
      letterSpacing = 0.5.sp,
      modifier = Modifier.padding(vertical = 6.dp))
}
