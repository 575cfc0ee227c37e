package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel

internal class GoToPhoneScreenContinuation(
    private val authViewModel: AuthViewModel,
) : suspend (VM) -> Unit {

    /**
     * Only clears stored settings; scope is ignored and nothing else changes here.
     */
    override suspend operator fun invoke(scope: VM) {
        authViewModel.settingsRepository.clearAll()
    }
}
