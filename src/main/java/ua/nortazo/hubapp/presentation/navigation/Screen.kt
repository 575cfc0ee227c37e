package ua.nortazo.hubapp.presentation.navigation

/**
 * Маршруты хаба. Экраны с параметром берут orderId из аргумента маршрута "orderId".
 */
sealed class Screen(val route: String) {
    object Orders : Screen("orders")

    object OrderDetails : Screen("order_details/{orderId}") {
        fun createRoute(orderId: String): String = "order_details/$orderId"
    }

    object CancelOrder : Screen("cancel_order/{orderId}") {
        fun createRoute(orderId: String): String = "cancel_order/$orderId"
    }

    object NotificationPermission : Screen("notification_permission")
}
