/*
 * Builds the cancel-order screen for one back stack entry. It reads the order id argument,
 * resolves a shared orders view model and a per-entry cancel view model, and hands
 * CancelOrderScreen callbacks remembered over navController and the shared view model. Orders must
 * already be on the back stack, because the shared view model is found through its entry.
 */
package ua.nortazo.hubapp.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.bank.ActionDispatcher
import com.bank.PopBackStackAction
import com.bank.ResultObserver2
import com.bank.ViewBindingHandler

import ua.nortazo.hubapp.presentation.cancelorder.CancelOrderScreen
import ua.nortazo.hubapp.presentation.cancelorder.CancelOrderViewModel
import ua.nortazo.hubapp.presentation.cancelorder.CancelOrderViewModelFactory
import ua.nortazo.hubapp.presentation.orders.OrdersViewModel
import ua.nortazo.hubapp.presentation.orders.OrdersViewModelFactory

class CancelOrderDestination(
    private val navController: NavHostController,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle or key gives an empty id, which is still passed to the
        // factory and the screen.
        val orderId = backStackEntry.arguments?.getString("orderId") ?: ""
        // getBackStackEntry throws IllegalArgumentException when the Orders route is not on the
        // back stack, so this destination only works above Orders.
        val ordersEntry = navController.getBackStackEntry(Screen.Orders.route)
        // Shares the OrdersViewModel scoped to the Orders back stack entry
        val ordersViewModel = viewModel<OrdersViewModel>(viewModelStoreOwner = ordersEntry, factory = OrdersViewModelFactory())
        // This uses the default owner, which under NavHost is this entry, so the instance is
        // cleared when the entry is popped. The factory only runs on first creation, so the
        // orderId it captures stays fixed for the entry's lifetime.
        val cancelOrderViewModel = viewModel<CancelOrderViewModel>(factory = CancelOrderViewModelFactory(orderId))
        // Each remember keeps one callback object per navController or view model instance across
        // recompositions. The casts to function types are what the unchecked-cast suppression
        // covers.
        CancelOrderScreen(orderId, remember(navController) { PopBackStackAction(navController, 6) } as () -> Unit, remember(navController) { ActionDispatcher(navController, 6) } as () -> Unit, remember(ordersViewModel) { ResultObserver2(ordersViewModel, 15) } as (String) -> Unit, remember(ordersViewModel) { ViewBindingHandler(ordersViewModel, 0) }, cancelOrderViewModel)
    }
}
