/*
 * Shows the localized cancel label at 16sp in the theme's OrangePrimary color. Its RowScope
 * receiver means it can only be called inside row content, such as a button body.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.presentation.theme.OrangePrimary

@Composable
private fun RowScope.OrderDetailsCancelButtonText(): Unit = Text(text = stringResource(id = R.string.order_details_cancel_btn), color = OrangePrimary, fontSize = 16.sp)
