/*
 * Draws the auto-mirrored filled back arrow with a null content description, so the icon itself
 * gives accessibility services no label.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun OrderDetailsBackIcon(): Unit = Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
