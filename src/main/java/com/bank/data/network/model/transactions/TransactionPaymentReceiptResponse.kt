/*
 * Response wrapper whose optional data block becomes a domain PaymentReceipt.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.transaction.PaymentReceipt

data class TransactionPaymentReceiptResponse(
    override val errors: List<ErrorApi>?,
    val data: PaymentReceiptData?,
) : BaseResponse(), DomainMapper<PaymentReceipt> {
    override fun mapToDomainModel(): PaymentReceipt {
        // A null data block yields a default PaymentReceipt instead of null, so callers always get
        // a value.
        return this.data?.mapToDomainModel()
            ?: PaymentReceipt()
    }
}
