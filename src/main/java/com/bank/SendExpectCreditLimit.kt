/*
 * Sends the expected credit limit and publishes each emitted result to authScreenResult until the
 * flow ends.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel

suspend fun sendExpectCreditLimit(viewModel: AuthViewModel, creditLimit: String) {
    viewModel.selectAuthDocUseCase
        .sendExpectCreditLimit(creditLimit).collect {
            viewModel.authScreenResult.value = it
        }
}
