/*
 * Runs the logout use case and writes each emitted result into profileLogoutResult until the flow
 * completes.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

    suspend fun SettingsViewModel.logoutCoroutine() {
        logoutProfileUseCase.invoke().collectLatest { result ->
            profileLogoutResult.value = result
        }
    }
