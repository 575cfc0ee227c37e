/*
 * Maps a network payment receipt result to the domain receipt, turning a null result into an empty
 * string.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transaction.PaymentReceipt

data class PaymentReceiptData(
    val result: String?
) : DomainMapper<PaymentReceipt> {
    override fun mapToDomainModel() = PaymentReceipt(
        result = result.orEmpty()
    )
}
