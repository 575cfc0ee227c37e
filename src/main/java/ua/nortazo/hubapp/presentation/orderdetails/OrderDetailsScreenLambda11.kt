/*
 * Builds a gray-backed Scaffold from OrderDetailsScreenLambda8 and OrderDetailsScreenLambda9 as
 * top and bottom bars, passing its inner padding to OrderDetailsScreenLambda10's body.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

import ua.nortazo.hubapp.presentation.theme.BackgroundGray

internal object OrderDetailsScreenLambda11 {
    val value: @Composable () -> Unit = { Scaffold(
        topBar = OrderDetailsScreenLambda8.value,
        bottomBar = OrderDetailsScreenLambda9.value,
        containerColor = BackgroundGray,
        content = OrderDetailsScreenLambda10.value,
    ) }
}
