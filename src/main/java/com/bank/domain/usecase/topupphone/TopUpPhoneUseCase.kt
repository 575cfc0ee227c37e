/*
 * Declares the top-up payment, which takes a source, an amount and an optional comment and returns
 * payment results.
 */
package com.bank.domain.usecase.topupphone

import com.bank.domain.model.Result
import com.bank.domain.model.payment_result.PaymentResultDomain
import kotlinx.coroutines.flow.Flow

interface TopUpPhoneUseCase {

    operator fun invoke(
        from: String,
        amount: Double,
        comment: String? = null
    ): Flow<Result<PaymentResultDomain>>
}
