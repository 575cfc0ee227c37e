/*
 * Holds one communal payment request; amount and amountMode default to 0, and paymentInfo defaults
 * to null.
 */
package com.bank.data.network.model.utilities

data class CommunalPayRequest(
    val externalID: String,
    val sid: String,
    val accountCode: String,
    val fieldSet: FieldSet,
    val amount: Double = 0.0,
    val amountMode: Int = 0,
    val bankAccount: String?,
    val plasticID: String?,
    val productId: String?,
    val paymentInfo: PayInfoData? = null
)
