/*
 * Declares the contract for sending a payment receipt, returning a flow of results that wrap a
 * PaymentReceipt.
 */
package com.bank.domain.usecase.transaction

import com.bank.domain.model.Result
import com.bank.domain.model.transaction.PaymentReceipt
import kotlinx.coroutines.flow.Flow

interface SendPayReceiptUseCase {
    operator fun invoke(
        id: String,
        paymentId: String,
        mail: String,
        isCard: Boolean
    ): Flow<Result<PaymentReceipt>>
}
