/*
 * Body payload of a confirm-payment reply; only value is required, and every other field may be
 * null.
 */
package com.bank.data.network.model.confirm_payment

data class ConfirmPaymentResponseData(
    val value: String,
    val nameReceiver: String?,
    val pinCardId: Int?,
    val pinCardMask: String?,
    val exponent: String?,
    val modulus: String?,
)
