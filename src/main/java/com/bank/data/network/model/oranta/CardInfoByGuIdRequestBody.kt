/*
 * Request body carrying the token sent for the card-info lookup.
 */
package com.bank.data.network.model.oranta

data class CardInfoByGuIdRequestBody(
    val token: String
)
