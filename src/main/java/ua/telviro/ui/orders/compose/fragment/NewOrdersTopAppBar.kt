/*
 * Holds the new-orders top bar as a composable lambda that delegates to CreateTopAppBar.
 */
package ua.telviro.ui.orders.compose.fragment

import androidx.compose.runtime.Composable
import ua.telviro.ui.orders.compose.views.CreateTopAppBar

val NewOrdersTopAppBar: @Composable () -> Unit = {
    CreateTopAppBar()
}
