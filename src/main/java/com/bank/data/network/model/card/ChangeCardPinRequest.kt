/*
 * Holds the pin value as a single non-null string for the request body.
 */
package com.bank.data.network.model.card

data class ChangeCardPinRequest(
    val pin : String
)
