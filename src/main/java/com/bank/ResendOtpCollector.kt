package com.bank

import com.bank.domain.model.Result

class ResendOtpCollector(val owner: PaymentConfirmationViewModel) : suspend (Result<Unit>) -> Unit {
    override suspend fun invoke(result: Result<Unit>) {
        // Every emitted result replaces the previous unitResult value.
        owner.unitResult.value = result
    }
}
