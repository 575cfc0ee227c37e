/*
 * Runs the CVV settings use case with the view model's current cvvStatus and the given settings,
 * and pushes each result into mutableSetResult.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class SetCvvSettingsCoroutine(
    private val viewModel: SecuritySettingsViewModel,
    private val settings: ArrayList<Any>
) {
    suspend operator fun invoke() {
        viewModel.run {
            setCvvSettingsUseCase(cvvStatus, settings).collectLatest { result ->
                mutableSetResult.value = result
            }
        }
    }
}
