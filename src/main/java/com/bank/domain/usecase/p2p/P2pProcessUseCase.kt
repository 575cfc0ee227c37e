/*
 * Declares the contract for submitting a P2P transfer as a Flow of Result<P2pSuccess>, plus a call
 * that clears a one-time request token.
 */
package com.bank.domain.usecase.p2p

import com.bank.domain.model.Result
import com.bank.domain.model.iban.StructuredDescriptionFields
import com.bank.domain.model.p2p.ActualPayee
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.p2p.P2pSuccess
import kotlinx.coroutines.flow.Flow

interface P2pProcessUseCase {
    /**
     * Only the parameters from senderItem through comment are required, and senderItem may be
     * null. isActualPayeeEquals defaults to true, isExchangeProcess and causedByQR default to
     * false, and every other optional field defaults to null.
     */
    operator fun invoke(
        senderItem: P2pItem?,
        receiver: String,
        amount: Double,
        amountCurrency: String,
        receiverName: String,
        receiverCode: String,
        description: String,
        comment: String,
        isExchangeProcess: Boolean = false,
        amountForExchange: Double? = null,
        isActualPayeeEquals: Boolean = true,
        actualPayee: ActualPayee? = null,
        structuredDescriptionFields: StructuredDescriptionFields? = null,
        isInstantPayment: Boolean? = null,
        receiverTargetCode: String? = null,
        paymentReference: String? = null,
        displayInfo: String? = null,
        causedByQR: Boolean? = false,
        formatVersion: String? = null,
    ): Flow<Result<P2pSuccess>>

    fun cleanOneTimeRequestToken()
}
