/*
 * Publishes each sign-document result into the auth view model's authScreenResult, so the latest
 * emission replaces the previous value.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen

internal class SignDocumentResultCollector(
    private val authViewModel: AuthViewModel,
) : suspend (Result<AuthScreen>) -> Unit {

    override suspend fun invoke(value: Result<AuthScreen>) {
        authViewModel.authScreenResult.value = value
    }
}
