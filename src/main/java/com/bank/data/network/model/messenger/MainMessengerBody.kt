/*
 * Request body carrying one non-null chat type id.
 */
package com.bank.data.network.model.messenger

data class MainMessengerBody(
    val typeChatId: String
)
