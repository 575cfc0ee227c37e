/*
 * Wraps one token so that it can later be saved through the view model's auth repository.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel

class SaveAdjustTokenContinuation(
    private val viewModel: AuthViewModel,
    private val adjustToken: String
) {
    /**
     * Must be called from a coroutine; it suspends for as long as the repository save does.
     */
    suspend fun saveAdjustToken() {
        viewModel.authRepository.saveAdjustToken(adjustToken)
    }
}
