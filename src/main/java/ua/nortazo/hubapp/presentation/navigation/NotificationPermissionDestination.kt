package ua.nortazo.hubapp.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.bank.ErrorDialogDismissListener

import ua.nortazo.hubapp.presentation.notification.NotificationPermissionScreen

/**
 * Binds the notification permission screen to navigation; the dismiss handler is created once per
 * navController.
 */
class NotificationPermissionDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The listener is remembered so the screen receives the same instance across
        // recompositions.
        NotificationPermissionScreen(
            onDismiss = remember(navController) { ErrorDialogDismissListener(navController, 11) },
        )
    }
}
