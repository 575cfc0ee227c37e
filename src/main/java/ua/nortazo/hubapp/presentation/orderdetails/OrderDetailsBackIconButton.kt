/*
 * Wraps the back arrow icon in a Material 3 IconButton, which the top bar uses as its navigation
 * icon.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun OrderDetailsBackIconButton(): Unit = IconButton(onClick = {}, content = { OrderDetailsBackIcon() })
