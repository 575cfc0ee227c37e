/*
 * Replaces the view model's UI state with a copy that sets instant-payment availability and a
 * fresh random uuid, keeping every other field.
 */
package com.bank

import java.util.UUID

class ChangeInstantPaymentSwitchCoroutine(
    private val viewModel: P2pSelectSenderViewModel,
    private val instantPaymentEnabled: Boolean
) {

    suspend fun run() {
        val currentState = viewModel.uiState.value
        val uuid = UUID.randomUUID().toString()
        viewModel.uiState.value = currentState.copy(
            isInstantPaymentAvailable = instantPaymentEnabled,
            uuid = uuid
        )
    }
}
