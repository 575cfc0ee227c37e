/*
 * Requests the push setting change and copies each result the returned flow emits into
 * deleteResult.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class SetPushEnabledCoroutine (
    val viewModel: SettingsViewModel,
    val enabled: Boolean,
) {
    suspend operator fun invoke() {
        val result = viewModel.fcmUseCase.setPushEnable(enabled)
        result.collectLatest { result2 -> viewModel.deleteResult.value = result2 }
    }
}
