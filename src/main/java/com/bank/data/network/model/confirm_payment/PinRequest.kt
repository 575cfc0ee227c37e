/*
 * Request body that carries a card PIN as a single string field.
 */
package com.bank.data.network.model.confirm_payment

data class PinRequest(
    val pin: String
)
