/*
 * Declares the steps of a transfer from a card of another bank. Senders are fetched by currency
 * code, and a transfer is added for a plastic and contract. The transfer is then started with the
 * payer's card and contact details. The check, perform and status calls all take the same id,
 * orderID and externalID triple, so the caller must keep those values from earlier responses. Each
 * call returns a single Result rather than a flow.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.p2p.Senders
import com.bank.domain.model.transferfromanycard.AddTransferFromAnyCardData
import com.bank.domain.model.transferfromanycard.CheckTransferFromOtherCardData
import com.bank.domain.model.transferfromanycard.PerformerTransferFromOtherCardData
import com.bank.domain.model.transferfromanycard.StartTransferWithCardOtherBankData
import com.bank.domain.model.transferfromanycard.TransferStatusData

interface TransferFromAnyCardRepository {

    suspend fun getSenders(currencyCode: String): Result<Senders>

    suspend fun addTransfer(plasticID: String, contractID: String): Result<AddTransferFromAnyCardData>

    suspend fun checkTransfer(
        id: String,
        orderID: String,
        externalID: String
    ): Result<CheckTransferFromOtherCardData>

    /**
     * The amount is an Int, unlike the Double amounts in the utilities contract. Card number, CVV,
     * expiry and holder name are all passed as separate strings.
     */
    suspend fun startTransfer(
        id: String,
        amount: Int,
        currency: String,
        externalId: String,
        type: String,
        email: String,
        pan: String,
        cvv: String,
        expirationYear: String,
        expirationMonth: String,
        name: String,
        phone: String
    ): Result<StartTransferWithCardOtherBankData>

    suspend fun performerTransfer(
        id: String,
        orderID: String,
        externalID: String
    ): Result<PerformerTransferFromOtherCardData>

    suspend fun transferStatus(
        id: String,
        orderID: String,
        externalID: String
    ): Result<TransferStatusData>
}
