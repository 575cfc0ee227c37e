/*
 * Stores each resend-OTP result it receives in the owner's unitResult holder.
 */
package com.bank

import com.bank.domain.model.Result

class ResendOtpCollector(val owner: ConfirmPaymentViewModel2) : suspend (Result<Unit>) -> Unit {
    override suspend fun invoke(result: Result<Unit>) {
        owner.unitResult.value = result
    }
}
