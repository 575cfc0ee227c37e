/*
 * Copies every blur-settings value from the use case's LiveData into blurSettingsState, and
 * suspends until the collecting coroutine is cancelled.
 */
package com.bank

import androidx.lifecycle.asFlow

class BlurSettingsSubscription(private val viewModel: AccountsViewModel2 ) {
    suspend fun subscribeBlurSettings() {
       viewModel.blurSettingsUseCase.getBlurSettings().asFlow().collect {
           viewModel.blurSettingsState.value = it
       }
    }
}
