package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import kotlinx.coroutines.launch

/**
 * Host of the e-mail screen (AuthEmailFragment) inside the auth flow: the entered address is sent
 * in the auth view model's scope, and the next screen comes back through its screen result.
 */
class EmailVideoInfoListener(private val fragment: AuthFragment) {
    fun sendEmail(email: String) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { SendEmailContinuation(viewModel, email).sendEmail() }
    }
}
