/*
 * Declares payment confirmation by OTP or PIN, OTP resending, and a synchronous
 * pending-confirmation read.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.confirm_payment.ConfirmPaymentDomain
import com.bank.domain.model.payment_result.PaymentResultDomain

interface ConfirmPaymentRepository {
    suspend fun resendOtp(): Result<Unit>

    suspend fun confirmPaymentByOtp(otp: String): Result<ConfirmPaymentDomain>

    suspend fun confirmPaymentByPIN(pin: String): Result<ConfirmPaymentDomain>

    /**
     * Not a suspend function, and its result is nullable, so callers must handle null.
     */
    fun consumePendingPaymentConfirmation(): PaymentResultDomain?
}
