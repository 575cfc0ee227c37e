/*
 * Suspending action that stores the given client id through the auth view model's repository.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel

class NortazoClientIdSaver(private val authViewModel: AuthViewModel, private val clientId: String) {
    suspend fun save() {
        authViewModel.authRepository.saveNortazoClientId(clientId)
    }
}
