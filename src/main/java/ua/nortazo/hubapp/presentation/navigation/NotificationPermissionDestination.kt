/*
 * Maps the notification permission route to NotificationPermissionScreen and gives it one callback
 * built from navController.
 */
package ua.nortazo.hubapp.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.bank.CallbackDispatcher11

import ua.nortazo.hubapp.presentation.notification.NotificationPermissionScreen

class NotificationPermissionDestination(
    private val navController: NavHostController,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The callback object is remembered per navController, so recomposition hands the screen
        // the same instance. Its cast to () -> Unit is unchecked, which is what the suppression
        // covers.
        NotificationPermissionScreen(
            onPermissionHandled = remember(navController) { CallbackDispatcher11(navController, 11) } as () -> Unit,
        )
    }
}
