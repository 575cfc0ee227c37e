/*
 * Declares one suspend call that fetches a receipt by two identifiers, a mail string and an isCard
 * flag, wrapped in Result.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.transaction.PaymentReceipt

interface PaymentReceiptRepository {

    suspend fun getPaymentReceipt(
        id: String,
        paymentId: String,
        mail: String,
        isCard: Boolean
    ): Result<PaymentReceipt>

}
