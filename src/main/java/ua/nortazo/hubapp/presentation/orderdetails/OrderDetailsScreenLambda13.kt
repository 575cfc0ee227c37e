/*
 * Shows BottomActions with empty refuse and accept handlers, so neither button does anything.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.runtime.Composable

internal object OrderDetailsScreenLambda13 {
    val value: @Composable () -> Unit = { BottomActions(
        onRefuseClick = {},
        onAcceptClick = {},
    ) }
}
