/*
 * Immutable value holder for one person-to-person transfer: the sender item, receiver identifiers,
 * amounts, optional exchange and payee details, and QR and format metadata. As a data class it
 * gets value equality and copy, so a filled-in model can be derived from the nearly empty one that
 * ofReceiver builds.
 */
package com.bank

import com.bank.domain.model.iban.StructuredDescriptionFields
import com.bank.domain.model.p2p.ActualPayee
import com.bank.domain.model.p2p.P2pItem

data class P2pProcessModel
(
    val senderP2pItem: P2pItem.Payment?,
    val receiver: String,
    val amount: Double,
    val receiverName: String,
    val receiverCode: String,
    val description: String,
    val isExchangeProcess: Boolean,
    val amountForExchange: Double,
    val isInstantPaymentAvailable: Boolean,
    val uuid: String,
    val isActualPayeeEquals: Boolean,
    val actualPayee: ActualPayee?,
    val structuredDescriptionFields: StructuredDescriptionFields?,
    val receiverTargetCode: String?,
    val paymentReference: String?,
    val displayInfo: String?,
    val causedByQR: Boolean?,
    val formatVersion: String?,
) {
    companion object {
        /**
         * Only receiver is set. Amounts are 0.0, strings are empty and optional fields are null,
         * except that isActualPayeeEquals is true and causedByQR is false rather than null.
         */
        fun ofReceiver(
            receiver: String
        ) = P2pProcessModel(
            senderP2pItem = null,
            receiver = receiver,
            amount = 0.0,
            receiverName = "",
            receiverCode = "",
            description = "",
            isExchangeProcess = false,
            amountForExchange = 0.0,
            isInstantPaymentAvailable = false,
            uuid = "",
            isActualPayeeEquals = true,
            actualPayee = null,
            structuredDescriptionFields = null,
            receiverTargetCode = null,
            paymentReference = null,
            displayInfo = null,
            causedByQR = false,
            formatVersion = null,
        )
    }
}
