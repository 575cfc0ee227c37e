/*
 * Hosts the app's navigation graph and hands the route definitions to HubNavGraph, built from
 * navController and onClose.
 */
package ua.nortazo.hubapp.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
fun HubNavHost(
    navController: NavHostController,
    startDestination: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The builder is remembered on both keys, so any new onClose lambda instance from the caller
    // rebuilds it.
    NavHost(
        navController,
        startDestination,
        modifier,
        builder = remember(navController, onClose) { HubNavGraph(navController, onClose) },
    )
}
