/*
 * Suspend lambda that clears all data in the auth view model's settings repository; the coroutine
 * scope it receives goes unused.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import kotlinx.coroutines.CoroutineScope

internal class GoToPhoneScreenContinuation(
    private val authViewModel: AuthViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        authViewModel.settingsRepository.clearAll()
    }
}
