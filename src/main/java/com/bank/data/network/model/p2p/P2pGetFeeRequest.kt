/*
 * Holds the inputs of a person-to-person fee query: sender, receiver, amount, currency and
 * optional payment details.
 */
package com.bank.data.network.model.p2p

/**
 * Only the first four fields are required; text fields default to empty strings, other optional
 * fields to null, and causedByQR to false.
 */
data class P2pGetFeeRequest(
    val currency: String,
    val receiver: String,
    val sender: String,
    val amount: Double,
    val amountCurrency: String = "",
    val receiverName: String = "",
    val receiverCode: String = "",
    val description: String = "",
    val comment: String = "",
    val isActualPayeeEquals: Boolean? = null,
    val actualPayee: ActualPayee? = null,
    val structuredDescriptionFieldSet: StructuredDescriptionFieldSet? = null,
    val isInstantPayment: Boolean? = null,
    val receiverTargetCode: String? = null,
    val paymentReference: String? = null,
    val displayInfo: String? = null,
    val causedByQR: Boolean? = false,
    val formatVersion: String? = null,
)
