/*
 * Holds composable lambdas for a snackbar host as single shared instances. snackbarLambda3
 * animates between SnackbarData values and hands each one to snackbarLambda2. That lambda shows
 * the success layout for order-success messages and a plain Snackbar for anything else.
 * snackbarLambda1 is a white close icon with no content description.
 */
package ua.nortazo.hubapp.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

internal object ComposableSingletons {
    object SuccessSnackbarLambdas {
        val snackbarLambda1: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = Color.White,
            )
        }
        val snackbarLambda2: @Composable AnimatedContentScope.(SnackbarData) -> Unit = { data ->
            val messageText = data.visuals.message
            if (
                isOrderSuccessMessage(messageText)
            ) {
                // The first element of the parsed pair becomes the title and the second becomes
                // the subtitle.
                val parsed = parseSuccessMessage(messageText)
                val orderNumber = parsed.first
                val buyerName = parsed.second
                // Keyed on data, so the dismiss lambda is rebuilt only when a new snackbar arrives
                // and stays the same object across recompositions of the current one.
                val onDismiss =
                    remember(
                        data,
                    ) {
                        {
                            data.dismiss()
                        }
                    }
                SuccessSnackbarContent(
                    title = orderNumber,
                    subtitle = buyerName,
                    onDismiss = onDismiss,
                )
            } else {
                // Messages that fail the success check fall back to the default Material snackbar.
                Snackbar(data)
            }
        }
        /**
         * remember with no keys builds the transition spec once and reuses it across
         * recompositions; the label names this animation for tooling.
         */
        val snackbarLambda3: @Composable (SnackbarData) -> Unit = { data ->
            val snackbarTransitionSpec: AnimatedContentTransitionScope<SnackbarData>.() -> ContentTransform =
                remember {
                    { SuccessSnackbarTransition() }
                }
            AnimatedContent(
                targetState = data,
                transitionSpec = snackbarTransitionSpec,
                label = "hub_snackbar",
                content = snackbarLambda2,
            )
        }
    }
}
