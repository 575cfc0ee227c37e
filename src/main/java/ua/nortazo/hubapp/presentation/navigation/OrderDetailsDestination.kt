/*
 * Builds the order details screen from the entry's orderId and wires back, open-cancel and
 * cancellation callbacks. Like the cancel-order destination, it resolves OrdersViewModel from the
 * Orders entry. Both screens therefore act on one instance while Orders stays on the back stack.
 */
package ua.nortazo.hubapp.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.bank.CashbackClickCallback
import com.bank.DispatchingAction
import com.bank.ResultObserver2
import com.bank.ViewBindingHandler

import ua.nortazo.hubapp.presentation.orderdetails.OrderDetailsScreen
import ua.nortazo.hubapp.presentation.orders.OrdersViewModel
import ua.nortazo.hubapp.presentation.orders.OrdersViewModelFactory

class OrderDetailsDestination(
    private val navController: NavHostController,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing argument gives an empty id, which is still passed to the screen and the
        // callbacks.
        val orderId = backStackEntry.arguments?.getString("orderId") ?: ""
        // This throws when Orders is not on the back stack, so details can only open above Orders.
        val ordersEntry = navController.getBackStackEntry(Screen.Orders.route)
        // Shares the OrdersViewModel scoped to the Orders back stack entry
        val ordersViewModel = viewModel<OrdersViewModel>(viewModelStoreOwner = ordersEntry, factory = OrdersViewModelFactory())
        OrderDetailsScreen(
            orderId = orderId,
            onBack = remember(navController) { CashbackClickCallback(navController, 9) } as () -> Unit,
            onOpenCancelOrder = remember(navController, orderId) { DispatchingAction(1, navController, orderId) } as () -> Unit,
            onOrderCancelled = remember(ordersViewModel) { ResultObserver2(ordersViewModel, 15) } as (String) -> Unit,
            remember(ordersViewModel) { ViewBindingHandler(ordersViewModel, 0) },
        )
    }
}
