/*
 * No-argument callback that first clears the current error and then retries whichever operation
 * the UI state's error type shows as failed.
 */
package com.bank

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ua.nortazo.hubapp.domain.model.CancelReason
import ua.nortazo.hubapp.presentation.cancelorder.CancelOrderUiState
import ua.nortazo.hubapp.presentation.cancelorder.CancelOrderViewModel
import ua.nortazo.hubapp.presentation.orderdetails.OrderDetailsErrorType

class CancelOrderConfirmAction(
    private val viewModel: CancelOrderViewModel,
    private val cancelReasons: List<CancelReason>,
    private val uiState: State<CancelOrderUiState>,
    private val selectedCode: MutableState<String?>,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.dismissError()
        when (uiState.value.errorType) {
            OrderDetailsErrorType.LOAD_DETAILS -> viewModel.loadOrder()
            // Cancellation is retried with the reason whose code equals the selected code. If
            // nothing is selected or no reason matches, nothing happens.
            OrderDetailsErrorType.CHANGE_STATUS ->
                cancelReasons
                    .firstOrNull { it.code == selectedCode.value }
                    ?.let { viewModel.cancelOrder(it) }

            else -> Unit
        }
    }
}
