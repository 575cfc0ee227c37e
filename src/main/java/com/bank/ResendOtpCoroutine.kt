/*
 * Requests a new OTP through the view model's use case and stores each result the flow emits in
 * authScreenResult, suspending until the flow completes.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import kotlinx.coroutines.flow.FlowCollector

class ResendOtpCoroutine(@JvmField val controller: AuthViewModel) {
    suspend fun resendOtp() {
        val results = controller.resendOtpUseCase()
        val collector = ResendOtpResultCollector(controller = controller)
        results.collect(collector)
    }

    class ResendOtpResultCollector(@JvmField val controller: AuthViewModel) : FlowCollector<Result<AuthScreen>> {
        /**
         * Each emission replaces the previously stored result.
         */
        override suspend fun emit(value: Result<AuthScreen>) {
            controller.authScreenResult.value = value
        }
    }
}
