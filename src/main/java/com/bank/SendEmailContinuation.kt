/*
 * Runs the view model's sendEmailUseCase for the email and writes each emitted Result<AuthScreen>
 * into authScreenResult. The call suspends until that flow completes.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import kotlinx.coroutines.flow.collectLatest

class SendEmailContinuation(
    private val viewModel: AuthViewModel,
    private val email: String
) {
    suspend fun sendEmail() {
        viewModel.sendEmailUseCase.invoke(email).collectLatest { result: Result<AuthScreen> ->
            viewModel.authScreenResult.value = result
            Unit
        }
    }
}
