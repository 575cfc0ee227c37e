/*
 * Registers the hub's routes on the NavGraphBuilder it is invoked with. Each destination object is
 * created once per invocation, and its composable lambda hands it the animated scope and the
 * back-stack entry. Only the order details and cancel screens declare orderId as a string
 * argument, so only their entries carry it.
 */
package ua.nortazo.hubapp.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * The hub's navigation graph: the notification prompt, the orders list, and the order details and
 * cancel screens, which take the order id as the "orderId" route argument. Every destination
 * uses the same hub fade transitions.
 */
class HubNavGraph(
    private val navController: NavHostController,
    private val onClose: () -> Unit,
) : (NavGraphBuilder) -> Unit {

    /**
     * Every destination built here shares the one navController, so navigation from any screen
     * acts on the same back stack.
     */
    override fun invoke(builder: NavGraphBuilder) {
        val notificationPermission = NotificationPermissionDestination(navController)
        val orders = OrdersDestination(navController, onClose)
        val orderDetails = OrderDetailsDestination(navController)
        val cancelOrder = CancelOrderDestination(navController)
        // One argument list is shared by both routes that hold {orderId}; the name must match the
        // placeholder in Screen.OrderDetails and Screen.CancelOrder, or the entry will not carry
        // the id.
        val orderIdArgument = listOf(navArgument("orderId") { type = NavType.StringType })

        // Forward transitions run when navigating to or away from a screen, and pop transitions
        // run when going back; all four reuse the hub helpers.
        builder.composable(
            route = Screen.NotificationPermission.route,
            enterTransition = { hubEnterForward() },
            exitTransition = { hubExitForward() },
            popEnterTransition = { hubEnterPop() },
            popExitTransition = { hubExitPop() },
        ) { entry -> notificationPermission(this, entry) }

        // Of the four destinations, only the orders destination is given onClose, the callback
        // that leaves the hub.
        builder.composable(
            route = Screen.Orders.route,
            enterTransition = { hubEnterForward() },
            exitTransition = { hubExitForward() },
            popEnterTransition = { hubEnterPop() },
            popExitTransition = { hubExitPop() },
        ) { entry -> orders(this, entry) }

        // A route built by Screen.OrderDetails.createRoute("42") gives "order_details/42", which
        // fills the orderId argument with "42".
        builder.composable(
            route = Screen.OrderDetails.route,
            arguments = orderIdArgument,
            enterTransition = { hubEnterForward() },
            exitTransition = { hubExitForward() },
            popEnterTransition = { hubEnterPop() },
            popExitTransition = { hubExitPop() },
        ) { entry -> orderDetails(this, entry) }

        // The cancel screen declares the same orderId string argument as the details screen and
        // reads it from its entry.
        builder.composable(
            route = Screen.CancelOrder.route,
            arguments = orderIdArgument,
            enterTransition = { hubEnterForward() },
            exitTransition = { hubExitForward() },
            popEnterTransition = { hubEnterPop() },
            popExitTransition = { hubExitPop() },
        ) { entry -> cancelOrder(this, entry) }
    }
}
