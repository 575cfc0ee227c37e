/*
 * Stores each PIN confirmation result in the view model's confirmResult unchanged, whatever its
 * status.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.confirm_payment.ConfirmPaymentDomain

class ValidatePinResultLambda(private val viewModel: ConfirmPaymentViewModel2) : 
    suspend (Result<ConfirmPaymentDomain>) -> Unit {
    override suspend fun invoke(value: Result<ConfirmPaymentDomain>) {
        viewModel.confirmResult.value = value
    }
}
