/*
 * Delegates to OrderDetailsBottomActions2, supplying its confirm and cancel callbacks as lambdas.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.runtime.Composable

@Composable
private fun OrderDetailsBottomActions() {
    OrderDetailsBottomActions2(onConfirm = {}, onCancel = {})
}
