/*
 * Declares payment confirmation by pin or otp code and otp resending, each returned as a Flow.
 * consumePendingPaymentConfirmation instead returns its possibly null value directly.
 */
package com.bank.domain.usecase.confirm_payment

import kotlinx.coroutines.flow.Flow
import com.bank.domain.model.Result
import com.bank.domain.model.confirm_payment.ConfirmPaymentDomain
import com.bank.domain.model.payment_result.PaymentResultDomain

interface ConfirmPaymentUseCase {
    fun confirmPin(pin: String): Flow<Result<ConfirmPaymentDomain>>
    fun confirmOtp(otpCode: String): Flow<Result<ConfirmPaymentDomain>>
    fun resendOtp(): Flow<Result<Unit>>
    fun consumePendingPaymentConfirmation(): PaymentResultDomain?
}
