package com.bank.domain.usecase.confirm_payment

import com.bank.Flow2
import com.bank.domain.model.Result
import com.bank.domain.model.confirm_payment.ConfirmPaymentDomain
import com.bank.domain.model.payment_result.PaymentResultDomain

interface ConfirmPaymentUseCase {
    fun confirmPin(pin: String): Flow2<Result<ConfirmPaymentDomain>>
    fun confirmOtp(otpCode: String): Flow2<Result<ConfirmPaymentDomain>>
    fun resendOtp(): Flow2<Result<Unit>>
    /**
     * Returns the pending payment result directly, without a flow, or null when there is none.
     */
    fun consumePendingPaymentConfirmation(): PaymentResultDomain?
}
