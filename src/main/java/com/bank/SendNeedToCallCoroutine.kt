/*
 * Collects the need-to-call use case's result flow and replaces the view model's authScreenResult
 * value with each emitted Result.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen

internal class SendNeedToCallCoroutine(private val viewModel: AuthViewModel) {

    suspend operator fun invoke() {
        // collect suspends until the flow completes, so invoke returns only after the last result
        // is stored.
        viewModel.sendNeedToCallUseCase.invoke().collect { result -> SendNeedToCallResultCollector(viewModel).invoke(result) }
    }

    class SendNeedToCallResultCollector(val viewModel: AuthViewModel) {
        suspend operator fun invoke(result: Result<AuthScreen>) {
            viewModel.authScreenResult.value = result
        }
    }
}
