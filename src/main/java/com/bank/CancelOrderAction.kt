/*
 * A callable that runs beforeAction, then passes viewModel.cancelOrder the first reason whose code
 * equals the currently selected code. If no reason matches, only beforeAction runs.
 */
package com.bank

import androidx.compose.runtime.MutableState
import ua.nortazo.hubapp.domain.model.CancelReason
import ua.nortazo.hubapp.presentation.cancelorder.CancelOrderViewModel

class CancelOrderAction(
    val beforeAction: () -> Unit,
    val reasons: List<CancelReason>,
    val viewModel: CancelOrderViewModel,
    val selectedCodeState: MutableState<String?>
) : () -> Unit {

    override fun invoke() {
        beforeAction()
        reasons.firstOrNull { it.code == selectedCodeState.value }?.let(viewModel::cancelOrder)
    }
}
