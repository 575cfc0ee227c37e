/*
 * Request payload identifying a single message by its id string.
 */
package com.bank.data.network.model.notification

data class MessageByIdBody(
    val messageId: String
)
