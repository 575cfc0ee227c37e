/*
 * Maps the Orders route to OrdersScreen, turning navController into the order-click and cancel
 * callbacks. It passes the host's onClose straight through.
 */
package ua.nortazo.hubapp.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.bank.CallbackDispatcher15
import com.bank.ResultHandlers

import ua.nortazo.hubapp.presentation.orders.OrdersScreen

class OrdersDestination(
    private val navController: NavHostController,
    private val onClose: () -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        OrdersScreen(
            onOrderClick = remember(navController) { CallbackDispatcher15(navController, 13) } as (String) -> Unit,
            onCancelOrder = remember(navController) { ResultHandlers(navController, 11) } as (String) -> Unit,
            onClose = onClose,
        )
    }
}
