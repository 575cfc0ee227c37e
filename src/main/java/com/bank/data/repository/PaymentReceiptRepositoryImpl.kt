/*
 * Fetches a payment receipt for a card or an account through NetworkApi inside callApi with the
 * shared CloudErrorMapper, returning the mapped PaymentReceipt in a Result.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.transactions.TransactionPaymentReceiptRequest
import com.bank.domain.model.Result
import com.bank.domain.model.transaction.PaymentReceipt
import com.bank.domain.repository.PaymentReceiptRepository

internal class PaymentReceiptRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : PaymentReceiptRepository {
    override suspend fun getPaymentReceipt(
        id: String,
        paymentId: String,
        mail: String,
        isCard: Boolean
    ): Result<PaymentReceipt> = callApi(mapper) {
        // isCard alone picks the endpoint: true calls getPaymentReceiptCard and false calls
        // getPaymentReceiptAccount. Both get the same request built from id, paymentId and mail,
        // and id is also passed as the first argument.
        if (isCard) networkApi.getPaymentReceiptCard(
            id,
            TransactionPaymentReceiptRequest(
                id,
                paymentId,
                mail
            )
        ).mapToDomainModel()
        else networkApi.getPaymentReceiptAccount(
            id,
            TransactionPaymentReceiptRequest(
                id,
                paymentId,
                mail
            )
        ).mapToDomainModel()
    }
}
