/*
 * Lists the hub's bottom bar entries; each one ties a navigation route to a label string and an
 * icon.
 */
package ua.nortazo.hubapp.presentation.navigation

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.ui.graphics.vector.ImageVector

import ua.nortazo.hubapp.R

/** Пункты нижней панели хаба, в порядке показа. */
enum class HubBottomNavItem(
    val route: String,
    @StringRes val labelRes: Int,
    val icon: ImageVector,
) {
    /**
     * The orders tab opens Screen.Orders.route, the same route HubNavGraph registers for the
     * orders list.
     */
    ORDERS(Screen.Orders.route, R.string.bottom_nav_orders, Icons.Filled.ShoppingCart),
}
