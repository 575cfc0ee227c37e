/*
 * Asks for an OTP resend and collects the results into the owner's unitResult, with collectLatest
 * dropping unfinished handling when newer results arrive.
 */
package com.bank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ResendOtpCoroutine2(val owner: ConfirmPaymentViewModel2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val it = owner.confirmPaymentUseCase.resendOtp()
        it.collectLatest(ResendOtpCollector(owner))
    }
}
