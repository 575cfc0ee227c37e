/*
 * Shows the app's root screen: it keeps a Koin connectivity observer registered while composed,
 * waits for the stored notification-prompt flag, then wraps the navigation host in a Scaffold. The
 * flag picks the start destination, the current route decides whether the bottom bar shows, and a
 * white strip covers the status-bar area.
 */
@file:JvmName("MainActivityKt")

package ua.nortazo.hubapp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.bank.LambdaDispatcher

import org.koin.core.context.GlobalContext

import ua.nortazo.hubapp.data.local.AppPreferences
import ua.nortazo.hubapp.data.network.HubConnectivityObserver
import ua.nortazo.hubapp.presentation.navigation.HubBottomBar
import ua.nortazo.hubapp.presentation.navigation.HubBottomNavItem
import ua.nortazo.hubapp.presentation.navigation.HubNavHost
import ua.nortazo.hubapp.presentation.navigation.Screen

/**
 * Only the orders route shows the bottom bar, so the empty fallback route hides it.
 */
val bottomBarRoutes = setOf(Screen.Orders.route)

@Suppress("UNCHECKED_CAST")
@Composable
fun HubApp(navController: NavHostController, onExit: () -> Unit) {
    val context = LocalContext.current
    // Remembered, so recompositions reuse one instance, which the DisposableEffect below
    // unregisters when HubApp leaves composition.
    val connectivityObserver = remember { GlobalContext.get().get<HubConnectivityObserver>() }

    DisposableEffect(Unit) {
        onDispose { connectivityObserver.unregister() }
    }

    val appPreferences = AppPreferences(context)
    // Null until the preference flow first emits.
    val isNotificationPromptShown by appPreferences.isNotificationPromptShown.collectAsStateWithLifecycle(initialValue = null)

    // Returning early avoids picking a start destination before the flag is known.
    if (isNotificationPromptShown == null) {
        Box(modifier = Modifier.fillMaxSize())
        return
    }

    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // With no destination on the back stack the route is the empty string.
    val currentRoute = currentBackStackEntry?.destination?.route ?: ""

    // Children draw in order, so the white strip sits over the Scaffold; the nav host gets no top
    // padding, so its content runs under that strip.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            bottomBar = {
                if (currentRoute in bottomBarRoutes) {
                    // Remembered per navController so the bar keeps the same callback object; the
                    // unchecked cast to the item callback type is what the Suppress covers.
                    HubBottomBar(
                        currentRoute = currentRoute,
                        onItemSelected = remember(navController) { LambdaDispatcher(navController, 13) as (HubBottomNavItem) -> Unit }
                    )
                }
            }
        ) { innerPadding ->
            HubNavHost(
                navController = navController,
                startDestination = if (isNotificationPromptShown == true) Screen.Orders.route else Screen.NotificationPermission.route,
                onClose = onExit,
                modifier = Modifier.padding(
                    start = innerPadding.calculateStartPadding(LayoutDirection.Ltr),
                    end = innerPadding.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = innerPadding.calculateBottomPadding()
                )
            )
        }

        // Білий фон під статус-баром поверх Scaffold
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsTopHeight(WindowInsets.statusBars)
                .background(Color.White)
        )
    }
}
